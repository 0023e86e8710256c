/*
 * Builds one single-line text field per player, with the count taken from the launching intent's
 * "players" extra, and checks on the proceed button that every field holds a non-blank name. The
 * trimmed names go into a Bundle keyed "1", "2" and so on, and that Bundle becomes the extras of
 * the matching two-, three- or four-player game screen. This screen then finishes, so pressing
 * back from the game does not return here.
 */
package com.dalbevia.loseyourshirt.activities;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.Snackbar;
import android.support.v7.app.AppCompatActivity;
import android.text.InputFilter;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.dalbevia.loseyourshirt.R;

import java.util.ArrayList;
import java.util.List;

public class EnterNameActivity extends AppCompatActivity
{
    /**
     * Fields in seat order: index i holds player i+1, and this same order decides the Bundle keys
     * in collectNames.
     */
    private List<EditText> nameFields;
    /**
     * Copy of the count read in onCreate; it bounds the field-building loop.
     */
    private int playerCount;

    public EnterNameActivity()
    {
        nameFields = new ArrayList<>();
    }

    /**
     * Returns false at the first field whose text is empty after trimming, so a name of only
     * spaces counts as missing. With no fields at all it returns true.
     */
    private Boolean allNamesFilled()
    {
        for (int i = 0; i < nameFields.size(); i++)
        {
            if (nameFields.get(i).getText().toString().trim().length() <= 0)
            {
                return false;
            }
        }

        return true;
    }

    public void showMessage(String message)
    {
        Snackbar.make(findViewById(R.id.relative_layout_main), message, Snackbar.LENGTH_LONG).show();
    }

    /**
     * Each key is the 1-based seat number as a string, so the third field is stored under "3". The
     * game screens read names back with these same keys. Names are trimmed here just as
     * allNamesFilled trims them when checking.
     */
    public Bundle collectNames()
    {
        Bundle bundle = new Bundle();
        Log.d("Bundle ", "in");
        for (int i = 0; i < nameFields.size(); i++)
        {
            String name = nameFields.get(i).getText().toString().trim();
            bundle.putString( (i+1)+"", name);
            Log.d("Bundle " + (i+1), name);
        }

        return  bundle;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_enter_name);

        final LinearLayout llContentHolder = findViewById(R.id.linear_layout_content_holder);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);

        layoutParams.bottomMargin = 10;
        layoutParams.gravity = Gravity.CENTER;

        // Falls back to 4 when the intent carries no "players" extra.
        final int players = getIntent().getIntExtra("players", 4);
        playerCount = players;

       for (int i = 0; i < playerCount; i++)
       {
           EditText et = new EditText(this);
           et.setSingleLine(true);
           et.setHint("Player " + (i+1) + " Name");
           // View ids run 1..n, one per seat.
           et.setId(i+1);
           et.setGravity(Gravity.CENTER);
           et.setBackgroundColor(getResources().getColor(R.color.colorViewBackground));
           et.setTextColor(getResources().getColor(R.color.colorWhite));
           et.setTextSize(20);
           // Caps each name at 12 characters as it is typed.
           et.setFilters(new InputFilter[] {new InputFilter.LengthFilter(12)});
           et.setHintTextColor(getResources().getColor(R.color.colorViewHint));
           llContentHolder.addView(et, layoutParams);
           nameFields.add(et);
       }

        Button proceedButton = findViewById(R.id.btn_proceed);

        proceedButton.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {

                // Only counts 2, 3 and 4 have a target screen. For any other count, a click with
                // all names filled starts nothing.
                if(allNamesFilled())
                {
                    Bundle bundle = collectNames();

                    switch(players)
                    {
                        case 2:
                            Intent intent = new Intent(EnterNameActivity.this, TwoPlayerActivity.class);
                            intent.putExtras(bundle);
                            startActivity(intent);
                            finish();
                            break;

                        case 3:
                            Intent threePlayer = new Intent(EnterNameActivity.this, ThreePlayerActivity.class);
                            threePlayer.putExtras(bundle);
                            startActivity(threePlayer);
                            finish();
                            break;

                        case 4:
                            Intent fourPlayer = new Intent(EnterNameActivity.this, FourPlayerActivity.class);
                            fourPlayer.putExtras(bundle);
                            startActivity(fourPlayer);
                            finish();
                            break;
                    }
                }
                else
                {
                    showMessage("Incomplete input, make sure all names are there.");
                }

            }
        });
    }
}

/*
 * Main menu. Each of the three player-count handlers starts the name-entry screen with a "players"
 * extra of 2, 3 or 4, and game_rules opens the rules pages. Taps on the screen background also
 * feed a hidden tap counter that shows a credits message.
 */
package com.dalbevia.loseyourshirt.activities;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.Snackbar;
import android.support.v7.app.AppCompatActivity;
import android.view.MotionEvent;
import android.view.View;

import com.dalbevia.loseyourshirt.R;

public class GameSelectActivity extends AppCompatActivity
{
    /**
     * Taps counted within the current three-second window.
     */
    private int tapCount = 0;
    /**
     * Time of the window's first tap, or 0 before any tap.
     */
    private long lastTapTime = 0;

    private void showCredits(String message)
    {
        Snackbar.make(findViewById(R.id.relative_layout_main), message, Snackbar.LENGTH_SHORT).show();
    }

    public void four_players_game(View view)
    {
        Intent intent = new Intent(this, EnterNameActivity.class);
        intent.putExtra("players",  4);
        startActivity(intent);
    }

    public void game_rules(View view)
    {
        Intent intent = new Intent(GameSelectActivity.this, GameRulesActivity.class);
        startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_game_select);
    }

    // Ten taps within three seconds of the first one show the credits
    @Override
    public boolean onTouchEvent(MotionEvent motionEvent)
    {
        // This is an activity-level handler, so it sees only touches that no child view consumed.
        // Only finger-up events count as taps, and returning true marks them handled.
        if(motionEvent.getAction() == MotionEvent.ACTION_UP )
        {
            long currentTimeTap = System.currentTimeMillis();

            if(lastTapTime == 0 || currentTimeTap - lastTapTime > 3000)
            {
                tapCount = 1;
                lastTapTime = currentTimeTap;
            }
            else
            {
                tapCount++;
            }

            // Equality means the message shows once per window, so an eleventh tap within the same
            // three seconds does nothing. A tap 3001 ms after the window's first one starts a new
            // count at 1.
            if(tapCount == 10)
            {
                showCredits("Designed and Developed by:- \nAlex Morgan && Sam Carter");
            }

            return true;
        }

        return false;
    }

    public void three_players_game(View view)
    {
        Intent intent = new Intent(this, EnterNameActivity.class);
        intent.putExtra("players",  3);
        startActivity(intent);
    }

    public void two_players_game(View view)
    {
        Intent intent = new Intent(this, EnterNameActivity.class);
        intent.putExtra("players",  2);
        startActivity(intent);
    }
}

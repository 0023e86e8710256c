/*
 * Robolectric tests of the name-entry screen. It is started with a "players" count and should show
 * that many name fields. When every field is filled, proceed starts the game activity for that
 * count with the names trimmed and keyed "1" to the count, then finishes. A blank name instead
 * shows a snackbar message and the screen stays open, and a start with no count shows four fields.
 */
package com.dalbevia.loseyourshirt.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalbevia.loseyourshirt.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class EnterNameActivityTest
{
    /**
     * Runs the full setup lifecycle, so the field layout and buttons exist before any test looks
     * them up.
     */
    private static Activity start(int players)
    {
        return Robolectric.buildActivity(EnterNameActivity.class, new Intent().putExtra("players", players)).setup().get();
    }

    private static LinearLayout fields(Activity activity)
    {
        return activity.findViewById(R.id.linear_layout_content_holder);
    }

    @Test
    public void filledNamesOpenTheGameForThatCount()
    {
        // Indexed by players - 2, so counts 2, 3 and 4 map to the two-, three- and four-player
        // games in that order.
        Class<?>[] games = {TwoPlayerActivity.class, ThreePlayerActivity.class, FourPlayerActivity.class};
        for (int players = 2; players <= 4; players++)
        {
            Activity activity = start(players);
            assertEquals(players, fields(activity).getChildCount());
            // Each name gets a space on both sides, so the later asserts on "Name1" and "Name" +
            // players show that the screen trims before passing the names on.
            for (int i = 0; i < players; i++)
            {
                ((EditText) fields(activity).getChildAt(i)).setText(" Name" + (i + 1) + " ");
            }
            activity.findViewById(R.id.btn_proceed).performClick();

            Intent started = shadowOf(activity).getNextStartedActivity();
            assertEquals(games[players - 2].getName(), started.getComponent().getClassName());
            // Extras are keyed by seat number as a string; with four players the last key is "4",
            // holding "Name4".
            assertEquals("Name1", started.getStringExtra("1"));
            assertEquals("Name" + players, started.getStringExtra("" + players));
            assertTrue(activity.isFinishing());
        }
    }

    @Test
    public void blankNameShowsTheMessageAndStartsNothing()
    {
        Activity activity = start(2);
        ((EditText) fields(activity).getChildAt(0)).setText("Ann");
        ((EditText) fields(activity).getChildAt(1)).setText("   ");
        activity.findViewById(R.id.btn_proceed).performClick();

        // The snackbar is posted through the main looper, so the looper must be idled before its
        // text view can be found.
        shadowOf(Looper.getMainLooper()).idle();
        // The second name is only spaces, so it counts as missing after trimming, like an empty
        // field.
        assertEquals("Incomplete input, make sure all names are there.", ((TextView) activity.findViewById(android.support.design.R.id.snackbar_text)).getText().toString());
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void noPlayersExtraGivesFourFields()
    {
        // setupActivity gives no intent extras, so the field count falls back to four.
        assertEquals(4, fields(Robolectric.setupActivity(EnterNameActivity.class)).getChildCount());
    }
}

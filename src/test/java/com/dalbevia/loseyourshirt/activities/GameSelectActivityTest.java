/*
 * Robolectric tests of the start screen. The first test opens the activity the way the launcher
 * would and checks it is the select screen. Its first three buttons should each open name entry
 * with 2, 3 or 4 players, and the fourth should open the rules. The second test checks that ten
 * touches show a credits snackbar and that an eleventh touch leaves that same snackbar in place.
 */
package com.dalbevia.loseyourshirt.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dalbevia.loseyourshirt.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class GameSelectActivityTest
{
    /**
     * Starts the app as Android does, from the manifest's launcher intent; the README's start
     * command runs this test.
     */
    @Test
    public void launcherStartsSelectScreenWhoseButtonsStartWhatTheyName() throws Exception
    {
        Context context = RuntimeEnvironment.getApplication();
        // The launch intent is read from the installed package, so the test follows whatever
        // activity the manifest marks as the launcher rather than a hard-coded class.
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        // The class name from the intent is loaded and narrowed with asSubclass so Robolectric can
        // build it with the launch intent itself.
        Activity activity = Robolectric.buildActivity(Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch).setup().get();
        assertEquals(GameSelectActivity.class, activity.getClass());

        // The buttons sit in the first child of the main layout: three game sizes, then the rules
        // button at index 3.
        ViewGroup buttons = (ViewGroup) ((ViewGroup) activity.findViewById(R.id.relative_layout_main)).getChildAt(0);
        for (int i = 0; i < 3; i++)
        {
            buttons.getChildAt(i).performClick();
            // getNextStartedActivity removes the intent it returns, so each click is checked
            // against its own intent only.
            Intent started = shadowOf(activity).getNextStartedActivity();
            assertEquals(EnterNameActivity.class.getName(), started.getComponent().getClassName());
            // Button i should request i + 2 players; the default of 0 would show up if the extra
            // were missing.
            assertEquals(i + 2, started.getIntExtra("players", 0));
        }
        buttons.getChildAt(3).performClick();
        assertEquals(GameRulesActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void tenTapsShowTheCreditsOnce()
    {
        Activity activity = Robolectric.setupActivity(GameSelectActivity.class);
        View credits = null;
        for (int tap = 1; tap <= 11; tap++)
        {
            // The snackbar view is captured just before the eleventh touch, so the final
            // assertSame shows that the extra touch kept that view rather than showing a new one.
            if (tap == 11)
            {
                credits = activity.findViewById(android.support.design.R.id.snackbar_text);
            }
            // Each touch is a single ACTION_UP event at (5, 5), sent through the activity's own
            // dispatchTouchEvent.
            activity.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 5, 5, 0));
            shadowOf(Looper.getMainLooper()).idle();
            // After nine touches no snackbar exists yet, so the credits appear on the tenth touch.
            if (tap == 9)
            {
                assertNull(activity.findViewById(android.support.design.R.id.snackbar_text));
            }
        }
        // The credits text is compared in full, including the line break after the heading.
        assertEquals("Designed and Developed by:- \nAlex Morgan && Sam Carter", ((TextView) credits).getText().toString());
        assertSame(credits, activity.findViewById(android.support.design.R.id.snackbar_text));
    }
}

package com.dalbevia.loseyourshirt.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.MotionEvent;
import android.view.ViewGroup;

import com.dalbevia.loseyourshirt.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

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
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        Activity activity = Robolectric.buildActivity(Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch).setup().get();
        assertEquals(GameSelectActivity.class, activity.getClass());

        ViewGroup buttons = (ViewGroup) ((ViewGroup) activity.findViewById(R.id.relative_layout_main)).getChildAt(0);
        for (int i = 0; i < 3; i++)
        {
            buttons.getChildAt(i).performClick();
            Intent started = shadowOf(activity).getNextStartedActivity();
            assertEquals(EnterNameActivity.class.getName(), started.getComponent().getClassName());
            assertEquals(i + 2, started.getIntExtra("players", 0));
        }
        buttons.getChildAt(3).performClick();
        assertEquals(GameRulesActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void tenTapsShowTheCreditsOnce()
    {
        Activity activity = Robolectric.setupActivity(GameSelectActivity.class);
        for (int tap = 1; tap <= 11; tap++)
        {
            activity.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 5, 5, 0));
            if (tap == 9)
            {
                assertNull(ShadowToast.getTextOfLatestToast());
            }
        }
        assertEquals("Designed and Developed by:- \nAlex Morgan && Sam Carter", ShadowToast.getTextOfLatestToast());
        assertEquals(1, ShadowToast.shownToastCount());
    }
}

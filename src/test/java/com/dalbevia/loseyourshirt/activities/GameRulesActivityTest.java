/*
 * Robolectric tests of the rules walkthrough, a six-page pager with one dot per page. Next should
 * move one page at a time and give only the current page's dot the active colour. On the last page
 * it should read "start", hide skip, and close the screen on the next tap. Skip on the first page
 * and the "Done" view on the last page should each close it too.
 */
package com.dalbevia.loseyourshirt.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalbevia.loseyourshirt.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class GameRulesActivityTest
{
    /**
     * JUnit makes a new test instance for each test method, so every test gets its own freshly
     * set-up activity, and the field lookups below refer to it.
     */
    private Activity activity = Robolectric.setupActivity(GameRulesActivity.class);
    private ViewPager pager = activity.findViewById(R.id.view_pager);
    private Button next = activity.findViewById(R.id.btn_next);

    @Test
    public void nextPagesOnWithTheDotsAndClosesFromTheLastPage()
    {
        LinearLayout dots = activity.findViewById(R.id.layoutDots);
        int active = activity.getResources().getColor(R.color.colorDotActive);
        // Pages count from 0, so five taps walk from the first page to page 5, the last of six.
        for (int page = 1; page < 6; page++)
        {
            next.performClick();
            assertEquals(page, pager.getCurrentItem());
            assertEquals(6, dots.getChildCount());
            assertEquals(active, ((TextView) dots.getChildAt(page)).getCurrentTextColor());
            // The page just left must lose the active colour, so exactly one dot is active after
            // each move.
            assertTrue(active != ((TextView) dots.getChildAt(page - 1)).getCurrentTextColor());
        }
        assertEquals("start", next.getText().toString());
        assertEquals(View.GONE, activity.findViewById(R.id.btn_skip).getVisibility());
        assertFalse(activity.isFinishing());

        // Only this extra tap, made while on the last page, finishes the activity.
        next.performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void skipClosesFromTheFirstPage()
    {
        activity.findViewById(R.id.btn_skip).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void doneOnTheLastPageCloses()
    {
        // Jumping straight to the last page attaches its view to the pager, so the "Done" view can
        // be found by searching for its text.
        pager.setCurrentItem(5);
        ArrayList<View> done = new ArrayList<>();
        pager.findViewsWithText(done, "Done", View.FIND_VIEWS_WITH_TEXT);
        done.get(0).performClick();
        assertTrue(activity.isFinishing());
    }
}

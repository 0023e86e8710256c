/*
 * Shows the game rules as six swipeable pages in a ViewPager, with a row of dots marking the
 * current page, a skip button and a next button. The page-change listener redraws the dots, and on
 * the last page it relabels next to the start text and hides skip. Next advances one page, or
 * closes the screen when pressed past the last one. The adapter inflates each page from
 * pageLayouts on demand, so that array must be filled before the adapter is set.
 */
package com.dalbevia.loseyourshirt.activities;

import android.app.Activity;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v4.view.PagerAdapter;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalbevia.loseyourshirt.R;

public class GameRulesActivity extends Activity
{
    private ViewPager pager;
    private RulesPagerAdapter adapter;
    private LinearLayout dotsLayout;
    /**
     * One layout resource per page. Its length sets the page count, the dot count and the
     * last-page test.
     */
    private int[] pageLayouts;
    private TextView[] dots;
    private Button skipButton, nextButton;

    ViewPager.OnPageChangeListener pageListener = new ViewPager.OnPageChangeListener()
    {
        @Override
        public void onPageSelected(int position)
        {
            updateDots(position);

            // With six pages, index 5 is the last one.
            if (position == pageLayouts.length - 1)
            {
                nextButton.setText(getString(R.string.start));
                skipButton.setVisibility(View.GONE);
            }
            else
            {
                nextButton.setText(getString(R.string.next));
                skipButton.setVisibility(View.VISIBLE);
            }
        }

        @Override
        public void onPageScrolled(int position, float offset, int offsetPixels){}

        @Override public void onPageScrollStateChanged(int state)
        {
        }
    };

    private void close()
    {
        finish();
    }

    /**
     * Discards and recreates every dot on each call. All dots first get the inactive color for the
     * current page, then the selected dot gets the active one. Both color arrays therefore need at
     * least as many entries as there are pages.
     */
    private void updateDots(int position)
    {
        dots = new TextView[pageLayouts.length];

        int[] colorsActive = getResources().getIntArray(R.array.array_dot_active);
        int[] colorsInactive = getResources().getIntArray(R.array.array_dot_inactive);

        dotsLayout.removeAllViews();

        for (int i = 0; i < dots.length; i++)
        {
            dots[i] = new TextView(this);
            dots[i].setText(Html.fromHtml("&#8226;"));
            dots[i].setTextSize(35);
            dots[i].setTextColor(colorsInactive[position]);
            dotsLayout.addView(dots[i]);
        }

        // Guards an empty page list, where dots[position] would not exist.
        if (dots.length > 0)
            dots[position].setTextColor(colorsActive[position]);
    }

    /**
     * Current page plus offset, so pressing next on page 2 gives 3.
     */
    private int nextPageIndex(int offset)
    {
        return pager.getCurrentItem() + offset;
    }

    private void makeStatusBarTransparent()
    {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
        {
            Window window = getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);

            window.setStatusBarColor(Color.TRANSPARENT);
        }
    }

    /**
     * Public and taking a View, so it can be bound as a click handler from a layout.
     */
    public void done(View view)
    {
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        // From Lollipop on, lets the layout extend under the status bar. Together with the
        // transparent status bar set later, page content shows through it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
        {
            getWindow()
                    .getDecorView()
                    .setSystemUiVisibility(
                            View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                                    | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
            );
        }

        setContentView(R.layout.activity_game_rules);

        pager = findViewById(R.id.view_pager);
        dotsLayout = findViewById(R.id.layoutDots);
        skipButton = findViewById(R.id.btn_skip);
        nextButton = findViewById(R.id.btn_next);

        pageLayouts = new int[]
                {
                    R.layout.game_rules_one,
                    R.layout.game_rules_two,
                    R.layout.game_rules_three,
                    R.layout.game_rules_four,
                    R.layout.game_rules_five,
                    R.layout.game_rules_six
                };

        // The listener is attached only later and is not called for the first page shown, so the
        // dots for page 0 are drawn here.
        updateDots(0);
        makeStatusBarTransparent();
        adapter = new RulesPagerAdapter();
        pager.setAdapter(adapter);
        pager.addOnPageChangeListener(pageListener);

        skipButton.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                close();
            }
        });

        nextButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v)
            {
                int next = nextPageIndex(+1);

                // On the last page next equals 6, the array length, so the tap closes the screen
                // instead of paging.
                if (next < pageLayouts.length)
                {
                    pager.setCurrentItem(next);
                }
                else
                {
                    close();
                }
            }
        });
    }

    public class RulesPagerAdapter extends PagerAdapter
    {
        private LayoutInflater inflater;

        /**
         * Inflates the page without attaching it, then adds it to the container itself. The view
         * is returned as the page key, so isViewFromObject can compare by identity and destroyItem
         * can remove it.
         */
        @Override
        public Object instantiateItem(ViewGroup container, int position)
        {
            inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);

            View view = inflater.inflate(pageLayouts[position], container, false);
            container.addView(view);

            return view;
        }

        @Override
        public int getCount()
        {
            return pageLayouts.length;
        }

        @Override
        public boolean isViewFromObject(View view, Object obj)
        {
            return view == obj;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object)
        {
            container.removeView((View) object);
        }
    }
}

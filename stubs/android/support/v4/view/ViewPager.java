package android.support.v4.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the Android support library's ViewPager, which no registry serves under these
 * names. It shows the adapter's page for the current item and tells its listeners when that
 * changes.
 */
public class ViewPager extends FrameLayout
{
    public interface f
    {
        void a(int position, float offset, int offsetPixels);

        void a(int position);

        void b(int state);
    }

    private ac adapter;
    private Object page;
    private int currentItem;
    private List<f> listeners = new ArrayList<>();

    public ViewPager(Context context, AttributeSet attrs)
    {
        super(context, attrs);
    }

    public void setAdapter(ac adapter)
    {
        this.adapter = adapter;
        page = adapter.a(this, currentItem);
    }

    public int getCurrentItem()
    {
        return currentItem;
    }

    public void setCurrentItem(int item)
    {
        adapter.a(this, currentItem, page);
        currentItem = item;
        page = adapter.a(this, item);

        for (f listener : listeners)
        {
            listener.a(item);
        }
    }

    public void a(f listener)
    {
        listeners.add(listener);
    }
}

package android.support.v4.view;

import android.view.View;
import android.view.ViewGroup;

/**
 * Stand-in for the Android support library's page adapter, which no registry serves under this
 * name. ViewPager adds a page with a(container, position) and removes it with
 * a(container, position, page).
 */
public abstract class ac
{
    public abstract Object a(ViewGroup container, int position);

    public abstract int a();

    public abstract boolean a(View view, Object obj);

    public abstract void a(ViewGroup container, int position, Object object);
}

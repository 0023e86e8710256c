package android.support.design.widget;

import android.view.View;
import android.widget.Toast;

/**
 * Stand-in for the Android support library's Snackbar, which no registry serves under these names.
 * a(...) makes the message and b() shows it, as a framework Toast.
 */
public class Snackbar
{
    public static final int LENGTH_SHORT = Toast.LENGTH_SHORT;
    public static final int LENGTH_LONG = Toast.LENGTH_LONG;

    private Toast toast;

    private Snackbar(Toast toast)
    {
        this.toast = toast;
    }

    public static Snackbar a(View view, CharSequence message, int duration)
    {
        return new Snackbar(Toast.makeText(view.getContext(), message, duration));
    }

    public void b()
    {
        toast.show();
    }
}

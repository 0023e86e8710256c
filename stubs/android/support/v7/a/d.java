package android.support.v7.a;

import android.app.Activity;

/**
 * Stand-in for the Android support library's activity base class, which no registry serves under
 * this name. A framework Activity is all that the activities use of it.
 */
public class d extends Activity
{
}

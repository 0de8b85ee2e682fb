// Stand-in for the support library's AppCompatActivity: a platform Activity whose "support"
// action bar is the platform action bar (the theme must give the window one).
package android.support.v7.app;

import android.app.ActionBar;
import android.app.Activity;

public class AppCompatActivity extends Activity {
    /** @return the window's platform action bar, or null when the theme has none */
    public ActionBar getSupportActionBar() {
        return getActionBar();
    }
}

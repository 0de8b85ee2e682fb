// Stand-in for the support library's FragmentManager: wraps the platform FragmentManager of an
// activity, which holds the support fragments here (they are platform fragments).
package android.support.v4.app;

public class FragmentManager {
    final android.app.FragmentManager mPlatformManager;

    public FragmentManager(android.app.FragmentManager platformManager) {
        mPlatformManager = platformManager;
    }
}

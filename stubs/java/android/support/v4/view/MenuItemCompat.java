// Stand-in for the support library's MenuItemCompat: hands the action-view expand listener on to
// the platform MenuItem.
package android.support.v4.view;

import android.view.MenuItem;

public final class MenuItemCompat {
    /** Hears when a menu item's action view expands or collapses. */
    public interface OnActionExpandListener {
        boolean onMenuItemActionExpand(MenuItem item);

        boolean onMenuItemActionCollapse(MenuItem item);
    }

    private MenuItemCompat() {}

    public static MenuItem setOnActionExpandListener(MenuItem item,
            final OnActionExpandListener listener) {
        return item.setOnActionExpandListener(listener == null ? null
                : new MenuItem.OnActionExpandListener() {
                    @Override
                    public boolean onMenuItemActionExpand(MenuItem menuItem) {
                        return listener.onMenuItemActionExpand(menuItem);
                    }

                    @Override
                    public boolean onMenuItemActionCollapse(MenuItem menuItem) {
                        return listener.onMenuItemActionCollapse(menuItem);
                    }
                });
    }
}

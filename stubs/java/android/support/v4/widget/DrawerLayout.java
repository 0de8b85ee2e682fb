// Stand-in for the support library's DrawerLayout: a FrameLayout whose children with a start or
// left layout_gravity are drawers, hidden until opened (no slide animation: a drawer is shown or
// hidden at once, and the listener hears of it then). A touch outside an open drawer closes it.
package android.support.v4.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

public class DrawerLayout extends FrameLayout {
    /** Hears when a drawer has opened or closed. */
    public interface DrawerListener {
        void onDrawerOpened(View drawerView);

        void onDrawerClosed(View drawerView);
    }

    private DrawerListener mListener;

    public DrawerLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setDrawerListener(DrawerListener listener) {
        mListener = listener;
    }

    @Override
    public void onViewAdded(View child) {
        super.onViewAdded(child);
        if (isDrawer(child)) {
            child.setVisibility(INVISIBLE);
        }
    }

    /**
     * A view that is not a drawer gives false in this stub, unlike the support library, which
     * throws IllegalArgumentException. closeDrawers and the touch check call it on every child.
     */
    public boolean isDrawerOpen(View drawer) {
        return isDrawer(drawer) && drawer.getVisibility() == VISIBLE;
    }

    public boolean isDrawerOpen(int gravity) {
        View drawer = findDrawer(gravity);
        return drawer != null && isDrawerOpen(drawer);
    }

    /** Without a slide animation a drawer is visible exactly while it is open. */
    public boolean isDrawerVisible(View drawer) {
        return isDrawerOpen(drawer);
    }

    public void openDrawer(View drawer) {
        if (!isDrawer(drawer)) {
            throw new IllegalArgumentException("View " + drawer + " is not a sliding drawer");
        }
        if (drawer.getVisibility() != VISIBLE) {
            drawer.setVisibility(VISIBLE);
            drawer.bringToFront();
            if (mListener != null) {
                mListener.onDrawerOpened(drawer);
            }
        }
    }

    public void openDrawer(int gravity) {
        View drawer = findDrawer(gravity);
        if (drawer == null) {
            throw new IllegalArgumentException("No drawer view found with gravity " + gravity);
        }
        openDrawer(drawer);
    }

    public void closeDrawers() {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (isDrawerOpen(child)) {
                child.setVisibility(INVISIBLE);
                if (mListener != null) {
                    mListener.onDrawerClosed(child);
                }
            }
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            for (int i = 0; i < getChildCount(); i++) {
                View child = getChildAt(i);
                if (isDrawerOpen(child) && (ev.getX() < child.getLeft()
                        || ev.getX() >= child.getRight())) {
                    closeDrawers();
                    return true;
                }
            }
        }
        return super.onInterceptTouchEvent(ev);
    }

    private int absoluteGravity(int gravity) {
        return Gravity.getAbsoluteGravity(gravity, getLayoutDirection())
                & Gravity.HORIZONTAL_GRAVITY_MASK;
    }

    private boolean isDrawer(View child) {
        return child.getLayoutParams() instanceof LayoutParams
                && absoluteGravity(((LayoutParams) child.getLayoutParams()).gravity)
                == absoluteGravity(Gravity.START);
    }

    /** Only start drawers exist, so any other gravity finds none. */
    private View findDrawer(int gravity) {
        if (absoluteGravity(gravity) == absoluteGravity(Gravity.START)) {
            for (int i = 0; i < getChildCount(); i++) {
                if (isDrawer(getChildAt(i))) {
                    return getChildAt(i);
                }
            }
        }
        return null;
    }
}

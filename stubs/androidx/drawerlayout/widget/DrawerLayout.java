// Stand-in for androidx.drawerlayout.widget.DrawerLayout: a FrameLayout whose start/end children are drawers shown or hidden on request.
package androidx.drawerlayout.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

/**
 * Extends FrameLayout and opens or closes drawers by visibility alone, unlike androidx, which
 * extends ViewGroup and slides drawers in.
 */
public class DrawerLayout extends FrameLayout implements androidx.customview.widget.Openable {
    private int scrimColor;

    public DrawerLayout(Context context) {
        this(context, null);
    }

    public DrawerLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void onViewAdded(View child) {
        super.onViewAdded(child);
        if (isDrawerView(child)) {
            child.setVisibility(INVISIBLE);
        }
    }

    private boolean isDrawerView(View child) {
        if (!(child.getLayoutParams() instanceof LayoutParams)) return false;
        int gravity = ((LayoutParams) child.getLayoutParams()).gravity;
        if (gravity == LayoutParams.UNSPECIFIED_GRAVITY) return false;
        int absolute = Gravity.getAbsoluteGravity(gravity, getLayoutDirection());
        return (absolute & (Gravity.LEFT | Gravity.RIGHT)) != 0;
    }

    /** The drawer child placed at the given gravity, or null. */
    public View f(int gravity) {
        int wanted = Gravity.getAbsoluteGravity(gravity, getLayoutDirection()) & Gravity.HORIZONTAL_GRAVITY_MASK;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (isDrawerView(child)) {
                int g = Gravity.getAbsoluteGravity(((LayoutParams) child.getLayoutParams()).gravity, getLayoutDirection())
                        & Gravity.HORIZONTAL_GRAVITY_MASK;
                if (g == wanted) return child;
            }
        }
        return null;
    }

    /** Lock mode of a drawer; drawers here are never locked. */
    public int h(View drawerView) {
        return 0;
    }

    /** Closes the given drawer. */
    public void d(View drawerView, boolean animate) {
        // The animate flag is ignored, so the drawer hides at once, while androidx slides it
        // closed when animate is true.
        if (drawerView != null) drawerView.setVisibility(INVISIBLE);
    }

    /** Whether the given drawer view is open. */
    public static boolean l(View drawerView) {
        return drawerView.getVisibility() == VISIBLE;
    }

    /** Opens the start drawer. */
    public void o() {
        openDrawer(Gravity.START);
    }

    public void open() {
        openDrawer(Gravity.START);
    }

    public void close() {
        closeDrawer(Gravity.START);
    }

    public boolean isOpen() {
        return isDrawerOpen(Gravity.START);
    }

    public void openDrawer(int gravity) {
        View drawer = f(gravity);
        // A gravity with no drawer does nothing here, unlike androidx, whose openDrawer throws
        // IllegalArgumentException when no drawer has that gravity.
        if (drawer != null) drawer.setVisibility(VISIBLE);
    }

    public void closeDrawer(int gravity) {
        d(f(gravity), true);
    }

    public void closeDrawers() {
        for (int i = 0; i < getChildCount(); i++) {
            if (isDrawerView(getChildAt(i))) d(getChildAt(i), true);
        }
    }

    public boolean isDrawerOpen(int gravity) {
        View drawer = f(gravity);
        return drawer != null && l(drawer);
    }

    public void setScrimColor(int color) {
        scrimColor = color;
    }
}

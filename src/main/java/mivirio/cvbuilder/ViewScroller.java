/*
 * Finds the nearest ScrollView above a view and smooth-scrolls it to that view's top.
 */
package mivirio.cvbuilder;

import android.view.View;
import android.view.ViewParent;
import android.widget.ScrollView;

/**
 * Scrolls the ScrollView that holds a view so that the view is shown.
 */
public class ViewScroller {

    /** Scrolls to the view once it has been laid out */
    public void a(View view) {
        ViewParent parent = view.getParent();
        // Walks up the parent chain, and the first ScrollView found is the one used.
        while (parent != null && !(parent instanceof ScrollView)) {
            parent = parent.getParent();
        }
        // When the view is not inside a ScrollView, nothing happens.
        if (parent == null) return;
        final ScrollView scrollView = (ScrollView) parent;
        // getTop is read when the posted task runs, not at the time of this call.
        scrollView.post(() -> scrollView.smoothScrollTo(0, view.getTop()));
    }
}

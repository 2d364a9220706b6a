/*
 * Reads a view's root window insets and wraps them together with the root view's state. Returns
 * null when the view has no root insets, as happens before attachment. Otherwise the wrapper's
 * impl receives the insets, the root view's bounds and its state, in that order.
 */
package unnamed;

import android.view.View;
import android.view.WindowInsets;

public abstract class WindowInsetsHelper {
    public static InsetsConsumer getRootInsets(View view) {
        WindowInsets rootWindowInsets = view.getRootWindowInsets();
        if (rootWindowInsets == null) {
            return null;
        }
        InsetsConsumer insets = InsetsConsumer.fromWindowInsets(rootWindowInsets, null);
        InsetsImpl impl = insets.impl;
        impl.setRootWindowInsets(insets);
        View rootView = view.getRootView();
        impl.copyRootViewBounds(rootView);
        impl.updateRootView(rootView);
        impl.applyRootState();
        return insets;
    }
}

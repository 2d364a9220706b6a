// Stand-in for androidx.navigation.Navigation: finds the NavController set on a view or on one of its parents.
package androidx.navigation;

import android.app.Activity;
import android.view.View;
import android.view.ViewParent;

import java.util.WeakHashMap;

public final class Navigation {
    private static final WeakHashMap<View, NavController> controllers = new WeakHashMap<>();

    private Navigation() {
    }

    public static void setViewNavController(View view, NavController controller) {
        controllers.put(view, controller);
    }

    public static NavController findNavController(Activity activity, int viewId) {
        View view = activity.findViewById(viewId);
        if (view == null) throw new IllegalArgumentException("ID does not reference a View inside this Activity");
        return findNavController(view);
    }

    public static NavController findNavController(View view) {
        // Looking at the view's direct children first goes beyond the library, which checks only
        // the view and its parents.
        if (view instanceof android.view.ViewGroup) {
            // A fragment container holds its host fragment's view, which carries the controller.
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                NavController controller = controllers.get(group.getChildAt(i));
                if (controller != null) return controller;
            }
        }
        View current = view;
        while (current != null) {
            NavController controller = controllers.get(current);
            if (controller != null) return controller;
            ViewParent parent = current.getParent();
            current = parent instanceof View ? (View) parent : null;
        }
        throw new IllegalStateException("View " + view + " does not have a NavController set");
    }
}

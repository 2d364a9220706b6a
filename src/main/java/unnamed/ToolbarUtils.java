/*
 * Looks the button up by id anywhere in the fragment's activity window and applies the given View
 * visibility to it.
 */
package unnamed;

import android.app.Activity;
import android.view.View;

import androidx.fragment.app.Fragment;

/**
 * Shows or hides one of the app bar's buttons from the screen a fragment shows.
 */
public final class ToolbarUtils {
    private ToolbarUtils() {
    }

    /** A host without that button is left as it is. */
    public static void setButtonVisibility(int viewId, int visibility, Fragment fragment) {
        // getActivity is null while the fragment is detached, and then nothing changes.
        Activity activity = fragment.getActivity();
        View button = activity == null ? null : activity.findViewById(viewId);
        if (button != null) {
            button.setVisibility(visibility);
        }
    }
}

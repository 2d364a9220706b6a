/*
 * Looks up the launcher screen's retry button and status text and keeps them with the layout's
 * root. inflate builds the layout and then calls bind, which checks that both views exist.
 */
package mivirio.cvbuilder.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import mivirio.cvbuilder.R;

/** View binding for res/layout/activity_launcher.xml. */
public final class ActivityLauncherBinding {
    private final LinearLayout rootView;
    public final Button launcherRetry;
    public final TextView launcherStatus;

    private ActivityLauncherBinding(LinearLayout rootView, Button launcherRetry, TextView launcherStatus) {
        this.rootView = rootView;
        this.launcherRetry = launcherRetry;
        this.launcherStatus = launcherStatus;
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    public static ActivityLauncherBinding inflate(LayoutInflater inflater) {
        // With no parent, the view gets no layout params from a container and is not attached to
        // anything.
        return inflate(inflater, null, false);
    }

    public static ActivityLauncherBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The layout is inflated with attachToRoot false and added by hand afterwards, so the same
        // root is returned either way; parent must be non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.activity_launcher, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivityLauncherBinding bind(View rootView) {
        Button launcherRetry = rootView.findViewById(R.id.launcher_retry);
        TextView launcherStatus = rootView.findViewById(R.id.launcher_status);
        if (launcherRetry == null || launcherStatus == null) {
            // The message names only the first missing id, and the retry button is checked first.
            throw new NullPointerException("Missing required view in activity_launcher: "
                    + rootView.getResources().getResourceName(launcherRetry == null ? R.id.launcher_retry : R.id.launcher_status));
        }
        // The root must be a LinearLayout, or this cast throws ClassCastException.
        return new ActivityLauncherBinding((LinearLayout) rootView, launcherRetry, launcherStatus);
    }
}

/*
 * Forwards the permission contract's single result straight to the onboarding activity, doing no
 * work itself. It keeps a reference to that activity for as long as the callback is held.
 */
package unnamed;

import androidx.activity.result.ActivityResultCallback;

import mivirio.cvbuilder.ui.segmentation.SegOnboardActivity;

/**
 * The onboarding screen's answer to its notification-permission request.
 */
public final class PermissionResultCallback implements ActivityResultCallback<PermissionResult> {
    public final SegOnboardActivity activity;

    public PermissionResultCallback(SegOnboardActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onActivityResult(PermissionResult result) {
        activity.handleNotificationPermission(result);
    }
}

/*
 * Turns a permission request into an activity-result round trip. createIntent packs the requested
 * permissions into a request-permissions intent. parseResult folds the returned grant codes into
 * one of three outcomes.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;

import androidx.activity.result.contract.ActivityResultContract;

/**
 * Asks for runtime permissions and answers with one PermissionResult: GRANTED when every asked
 * permission was granted, DENIED when one was refused, DISMISSED when no answer came back (the
 * dialog was closed without a choice).
 */
public final class PermissionRequestContract extends ActivityResultContract<String[], PermissionResult> {
    /**
     * These are the action and extras AndroidX uses for its own permission contracts. That is what
     * makes the activity's result registry run a runtime permission request for this intent
     * instead of starting an activity.
     */
    public static final String ACTION_REQUEST_PERMISSIONS = "androidx.activity.result.contract.action.REQUEST_PERMISSIONS";
    public static final String EXTRA_PERMISSIONS = "androidx.activity.result.contract.extra.PERMISSIONS";
    public static final String EXTRA_PERMISSION_GRANT_RESULTS = "androidx.activity.result.contract.extra.PERMISSION_GRANT_RESULTS";

    @Override
    public final Intent createIntent(Context context, String[] permissions) {
        return new Intent(ACTION_REQUEST_PERMISSIONS).putExtra(EXTRA_PERMISSIONS, permissions);
    }

    @Override
    public final PermissionResult parseResult(int resultCode, Intent intent) {
        int[] grantResults = resultCode == Activity.RESULT_OK && intent != null
                ? intent.getIntArrayExtra(EXTRA_PERMISSION_GRANT_RESULTS) : null;
        // A non-OK result code, a missing intent or an empty grant array all count as no answer.
        if (grantResults == null || grantResults.length == 0) {
            return PermissionResult.DISMISSED;
        }
        // Any single refusal decides the outcome: grant codes [GRANTED, DENIED] give DENIED at the
        // second entry.
        for (int result : grantResults) {
            if (result != PackageManager.PERMISSION_GRANTED) {
                return PermissionResult.DENIED;
            }
        }
        return PermissionResult.GRANTED;
    }
}

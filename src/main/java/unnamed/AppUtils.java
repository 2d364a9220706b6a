/*
 * Static helpers for fragment UI toggling and for finishing a wakeful intent. setViewVisibility
 * finds the view through the fragment's host activity and does nothing if the fragment is detached
 * or the id is not found. showViewCvButton uses it to reveal the toolbar button unless navigation
 * already sits on the view-CV destination. completeWakefulIntent reads the shared static wakeLock
 * while holding WAKE_LOCK_MONITOR.
 */
package unnamed;

import androidx.compose.runtime.SnapshotStateKt;

import androidx.compose.ui.Modifier;

import androidx.compose.ui.res.StringResources_androidKt;

import androidx.compose.runtime.internal.ComposableLambdaKt;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.res.AssetManager;
import android.os.Build;
import android.os.Parcel;
import android.util.Log;
import android.view.DragEvent;
import android.view.View;

import androidx.navigation.fragment.NavHostFragment;
import androidx.navigation.NavDestination;
import androidx.fragment.app.Fragment;

import com.google.android.gms.common.api.Status;

import java.io.File;
import java.io.InputStream;
import java.time.ZoneId;
import java.time.ZoneOffset;

import org.json.JSONObject;

import kotlin.Result;
import kotlin.ResultKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.math.MathKt;
import kotlin.text.StringsKt;

import mivirio.cvbuilder.MainActivity;
import mivirio.cvbuilder.R;

public abstract class AppUtils {

    public static ManagedWakeLock wakeLock;
;
;
;
;
;
;

    // Lock for wake lock sync
    public static final Object WAKE_LOCK_MONITOR = new Object();

    /**
     * Lookup goes through the activity rather than the fragment's own view, so views in the
     * activity layout, such as the toolbar, can be reached.
     */
    public static final void setViewVisibility(final int viewId, final int visibility, final Fragment fragment) {
        final Activity activity = fragment.getActivity();
        if (activity != null) {
            final View viewById = activity.findViewById(viewId);
            if (viewById != null) {
                viewById.setVisibility(visibility);
            }
        }
    }

    public static final void showViewCvButton(final Fragment fragment) {
        final NavDestination destination = NavHostFragment.findNavController(fragment).getCurrentDestination();
        // A null destination still shows the button; only the view-CV destination skips the call.
        if (destination != null && destination.getId() == R.id.nav_view_cv) {
            return;
        }
        // 0 is View.VISIBLE.
        setViewVisibility(R.id.app_bar_toolbar_view_cv_button, 0, fragment);
    }

    public static void completeWakefulIntent(final Intent intent) {
        synchronized (WAKE_LOCK_MONITOR) {
            // Intents without the flag, or calls while wakeLock is null, are ignored; the flag is
            // cleared before release, so a second call with the same intent sees false and does
            // not release again.
            if (wakeLock != null && intent.getBooleanExtra("com.google.firebase.iid.WakeLockHolder.wakefulintent", false)) {
                intent.putExtra("com.google.firebase.iid.WakeLockHolder.wakefulintent", false);
                wakeLock.release();
            }
        }
    }
}

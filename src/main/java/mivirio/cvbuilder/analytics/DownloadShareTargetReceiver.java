/*
 * Builds a one-shot broadcast IntentSender tied to a download attempt key and, when the share
 * sheet reports back through it, logs that a share target was picked for that attempt.
 * Companion.intentSender puts the key in a custom-scheme data URI. onReceive checks the action and
 * scheme, recovers the key, and confirms a chosen component before calling the analytics
 * dispatcher. It checks the ChooserResult extra on API 35 and later when present, and the
 * chosen-component extra otherwise. The action and scheme constants are the shared contract
 * between the two halves.
 */
package mivirio.cvbuilder.analytics;

import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentSender;
import android.net.Uri;
import android.os.BadParcelableException;
import android.os.Build;
import android.os.Parcelable;
import android.service.chooser.ChooserResult;

import mivirio.cvbuilder.AppServices;

/** Records that a share sheet target was selected for a download attempt. */
public final class DownloadShareTargetReceiver extends BroadcastReceiver {
    /**
     * Single static instance through which callers build the share-result IntentSender.
     */
    public static final Companion Companion = new Companion();

    private static final String ACTION_DOWNLOAD_SHARE_RESULT =
            "mivirio.cvbuilder.action.DOWNLOAD_SHARE_RESULT";
    private static final String DOWNLOAD_SHARE_TARGET_SCHEME = "cv-download-attempt";

    @Override
    public final void onReceive(Context context, Intent intent) {
        // Only broadcasts carrying the action set in Companion.intentSender are handled; anything
        // else returns without logging.
        if (!ACTION_DOWNLOAD_SHARE_RESULT.equals(intent.getAction())) {
            return;
        }
        Uri uri = intent.getData();
        if (uri == null || !DOWNLOAD_SHARE_TARGET_SCHEME.equals(uri.getScheme())) {
            return;
        }
        // For a URI built as Uri.fromParts("cv-download-attempt", "abc", null), the
        // scheme-specific part is "abc", so the attempt key round-trips unchanged.
        String attemptKey = uri.getSchemeSpecificPart();
        if (attemptKey == null) {
            return;
        }

        try {
            // ChooserResult is read only on API 35 and later, and only when the extra is present;
            // it must report type 0 with a non-null selected component.
            if (Build.VERSION.SDK_INT >= 35
                    && intent.hasExtra("android.intent.extra.CHOOSER_RESULT")) {
                ChooserResult result = getParcelableExtraCompat(
                        intent,
                        "android.intent.extra.CHOOSER_RESULT",
                        ChooserResult.class);
                // Type 0 means a target component was selected.
                if (result == null || result.getType() != 0 || result.getSelectedComponent() == null) {
                    return;
                }
            } else {
                if (getParcelableExtraCompat(
                        intent,
                        "android.intent.extra.CHOSEN_COMPONENT",
                        ComponentName.class) == null) {
                    return;
                }
            }
        } catch (BadParcelableException e) {
            return;
        }

        // Reached only after a selection is confirmed; records the stage "share_sheet" with
        // outcome "target_selected" for this attempt key.
        AppServices.getConfigDispatcher().logCvDownloadStage(
                attemptKey,
                "share_sheet",
                "target_selected");
    }

    /**
     * API 34 and later use the typed getter; earlier releases use the untyped getter plus an
     * instanceof check, so a missing or wrongly typed extra yields null.
     */
    private static <T extends Parcelable> T getParcelableExtraCompat(
            Intent intent, String name, Class<T> type) {
        if (Build.VERSION.SDK_INT >= 34) {
            return intent.getParcelableExtra(name, type);
        }
        Parcelable extra = intent.getParcelableExtra(name);
        return type.isInstance(extra) ? type.cast(extra) : null;
    }

    public static final class Companion {
        private Companion() {}

        /**
         * The data URI carries the key, and Intent equality for PendingIntents includes data, so
         * different keys get separate PendingIntents even with request code 0. FLAG_MUTABLE on API
         * 31+ lets the system fill in result extras, and FLAG_ONE_SHOT lets the sender fire only
         * once.
         */
        public final IntentSender intentSender(Context context, String attemptKey) {
            Intent intent = new Intent(context, DownloadShareTargetReceiver.class)
                    .setAction(ACTION_DOWNLOAD_SHARE_RESULT)
                    .setData(Uri.fromParts(DOWNLOAD_SHARE_TARGET_SCHEME, attemptKey, null));
            PendingIntent pendingIntent = PendingIntent.getBroadcast(
                    context,
                    0,
                    intent,
                    (Build.VERSION.SDK_INT >= 31 ? PendingIntent.FLAG_MUTABLE : 0)
                            | PendingIntent.FLAG_ONE_SHOT);
            return pendingIntent.getIntentSender();
        }
    }
}

/*
 * Shows a rate-the-app dialog and sends the user to the app's store page. It records in shared
 * preferences that they went, so the dialog stops appearing.
 */
package mivirio.cvbuilder;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.appcompat.app.AlertDialog;

/**
 * Asks the user to rate the app and opens its store page.
 */
public class AppRater {

    // Shows the prompt unless the user has already gone to rate the app
    public static void showRatingPrompt(Activity activity) {
        if (activity.getSharedPreferences(activity.getString(R.string.shared_pref_key), Context.MODE_PRIVATE)
                .getBoolean(activity.getString(R.string.provided_rating_key), false)) {
            return;
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setTitle(activity.getString(R.string.rate_app_title));
        builder.setMessage(activity.getString(R.string.rate_app_message));
        builder.setPositiveButton(R.string.rate_app_now, (dialog, which) -> rateApp(activity));
        // Later does nothing and stores nothing, so the prompt returns on the next call.
        builder.setNegativeButton(R.string.rate_app_later, (dialog, which) -> { });
        builder.create().show();
    }

    public static void rateApp(Activity activity) {
        // The flag is stored before the store is opened, so it stays set even if neither intent
        // finds an activity.
        activity.getSharedPreferences(activity.getString(R.string.shared_pref_key), Context.MODE_PRIVATE)
                .edit().putBoolean(activity.getString(R.string.provided_rating_key), true).apply();
        String packageName = activity.getPackageName();
        try {
            activity.startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("market://details?id=" + packageName)));
        } catch (ActivityNotFoundException e) {
            // When no app handles the market scheme, the web store page opens instead.
            activity.startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("https://play.google.com/store/apps/details?id=" + packageName)));
        }
    }
}

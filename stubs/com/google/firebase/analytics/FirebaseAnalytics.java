// Stand-in for Google Analytics for Firebase: records events and user properties in the log; sends nothing.
package com.google.firebase.analytics;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import java.util.UUID;

public final class FirebaseAnalytics {
    public static final class Param {
        public static final String ITEM_NAME = "item_name";

        private Param() {
        }
    }

    private static FirebaseAnalytics instance;
    private final Context context;
    private final SharedPreferences prefs;

    private FirebaseAnalytics(Context context) {
        this.context = context;
        prefs = context.getSharedPreferences("com.google.firebase.analytics.local", Context.MODE_PRIVATE);
    }

    public static synchronized FirebaseAnalytics getInstance(Context context) {
        Context app = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        if (instance == null || instance.context != app) instance = new FirebaseAnalytics(app);
        return instance;
    }

    public void logEvent(String name, Bundle params) {
        // Only writes to logcat: the event is never stored or sent, and its name is not checked.
        Log.d("FA", "Logging event: " + name + (params == null ? "" : " " + params));
    }

    public void setUserProperty(String name, String value) {
        Log.d("FA", "Setting user property: " + name + "=" + value);
    }

    public void setUserId(String id) {
        Log.d("FA", "Setting user id: " + id);
    }

    public void setCurrentScreen(Activity activity, String screenName, String screenClassOverride) {
        Log.d("FA", "Setting current screen: " + screenName);
    }

    /** A local id made on first use and kept on this device. */
    public synchronized Task<String> getAppInstanceId() {
        String id = prefs.getString("app_instance_id", null);
        if (id == null) {
            // Made and kept on this device rather than assigned by Analytics.
            id = UUID.randomUUID().toString().replace("-", "");
            prefs.edit().putString("app_instance_id", id).apply();
        }
        return Tasks.forResult(id);
    }
}

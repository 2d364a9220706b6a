// Stand-in for Firebase Cloud Messaging: no messages arrive; the token is a local value made on first use.
package com.google.firebase.messaging;

import android.content.Context;
import android.content.SharedPreferences;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.FirebaseApp;
import java.util.UUID;

public class FirebaseMessaging {
    private static FirebaseMessaging instance;
    private final FirebaseApp app;
    private final SharedPreferences prefs;

    private FirebaseMessaging(FirebaseApp app) {
        this.app = app;
        Context context = app.getApplicationContext();
        prefs = context.getSharedPreferences("com.google.firebase.messaging.local", Context.MODE_PRIVATE);
    }

    public static FirebaseMessaging getInstance() {
        // The app is found before taking the lock: finding it can wait for an application being created, which may ask for this instance itself.
        FirebaseApp app = FirebaseApp.getInstance();
        synchronized (FirebaseMessaging.class) {
            if (instance == null || instance.app != app) instance = new FirebaseMessaging(app);
            return instance;
        }
    }

    public static FirebaseMessaging getInstance(FirebaseApp app) {
        // The app argument is ignored; Firebase returns the instance belonging to that app.
        return getInstance();
    }

    public Task<String> getToken() {
        return Tasks.forResult(a(false));
    }

    /** Shipped name: the token, made now if there is none yet. */
    public synchronized String a(boolean unused) {
        String token = prefs.getString("token", null);
        if (token == null) {
            token = "local-" + UUID.randomUUID();
            prefs.edit().putString("token", token).apply();
        }
        return token;
    }
}

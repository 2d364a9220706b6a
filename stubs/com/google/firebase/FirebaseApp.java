// Stand-in for Firebase core: the default app, which only holds the running application's context.
package com.google.firebase;

import android.app.AppGlobals;
import android.content.Context;

public class FirebaseApp {
    private static FirebaseApp instance;
    private final Context context;

    private FirebaseApp(Context context) {
        this.context = context;
    }

    /** The default app of the running application (made anew when the application changes, as between test runs). */
    public static synchronized FirebaseApp getInstance() {
        Context app = AppGlobals.getInitialApplication();
        if (app == null) throw new IllegalStateException("Default FirebaseApp is not initialized in this process.");
        if (instance == null || instance.context != app) instance = new FirebaseApp(app);
        return instance;
    }

    public Context getApplicationContext() {
        return context;
    }

    /** The local project's ids, as the app's build would set them. */
    public FirebaseOptions getOptions() {
        return new FirebaseOptions("cvbuilder-local", "1:0:android:" + context.getPackageName(), null);
    }
}

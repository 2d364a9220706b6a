// Stand-in for Firebase core: the default app, which only holds the application context.
package com.google.firebase;

import android.app.AppGlobals;
import android.content.Context;

public class FirebaseApp {
    private static FirebaseApp instance;
    private final Context context;

    private FirebaseApp(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public static synchronized FirebaseApp initializeApp(Context context) {
        if (instance == null) instance = new FirebaseApp(context);
        return instance;
    }

    /** The default app; set up from the running application when nobody initialized it. */
    public static synchronized FirebaseApp getInstance() {
        if (instance == null) {
            Context app = AppGlobals.getInitialApplication();
            if (app == null) throw new IllegalStateException("Default FirebaseApp is not initialized in this process.");
            instance = new FirebaseApp(app);
        }
        return instance;
    }

    public Context getApplicationContext() {
        return context;
    }
}

// Stand-in for Firebase core: the default app, which holds the running application's context and the components asked of it.
package com.google.firebase;

import android.app.AppGlobals;
import android.content.Context;

import java.util.HashMap;
import java.util.Map;

public class FirebaseApp {
    private static FirebaseApp instance;
    private final Context context;
    private final Map<Class<?>, Object> components = new HashMap<>();

    private FirebaseApp(Context context) {
        this.context = context;
    }

    /** The default app of the running application (made anew when the application changes, as between test runs). */
    public static FirebaseApp getInstance() {
        // The application is found before taking the lock: finding it can wait for an application being created,
        // which may ask for the default app itself.
        Context app = AppGlobals.getInitialApplication();
        if (app == null) throw new IllegalStateException("Default FirebaseApp is not initialized in this process.");
        synchronized (FirebaseApp.class) {
            // Made on demand, while the library throws until initializeApp has run.
            if (instance == null || instance.context != app) instance = new FirebaseApp(app);
            return instance;
        }
    }

    /** The app's component of that type, made once per app on first request. */
    public synchronized <T> T get(Class<T> type) {
        Object component = components.get(type);
        if (component == null) {
            try {
                component = type.getDeclaredConstructor().newInstance();
            } catch (ReflectiveOperationException e) {
                throw new IllegalArgumentException("No component " + type.getName(), e);
            }
            components.put(type, component);
        }
        return type.cast(component);
    }

    public Context getApplicationContext() {
        return context;
    }

    /** The local project's ids, as the app's build would set them. */
    public FirebaseOptions getOptions() {
        // Fixed ids and a null API key, not values from the build's resources.
        return new FirebaseOptions("cvbuilder-local", "1:0:android:" + context.getPackageName(), null);
    }
}

/*
 * On construction, calls ensureAlive on the app, builds a ConfigStore for it and initializes
 * BackgroundMonitor with the application context. It then registers a LifecycleCallback that
 * points back at this tracker.
 */
package unnamed;

import android.app.Application;
import android.content.Context;

public final class AppLifecycleTracker {
    public volatile boolean initialized;
    public volatile int activityCount;
    public final ConfigStore store;

    public AppLifecycleTracker(AppInstance app) {
        app.ensureAlive();
        Context context = app.context;
        ConfigStore store = new ConfigStore(app);
        this.initialized = false;
        this.activityCount = 0;
        this.store = store;
        BackgroundMonitor.initialize((Application) context.getApplicationContext());
        BackgroundMonitor.INSTANCE.addListener(new LifecycleCallback(this, 1));
    }
}

/*
 * Stores the application and client id, then creates an x70 over this instance with argument 8 and
 * hands it to a new fua during construction.
 */
package unnamed;

import android.app.Application;

public final class AppInitializer {
    public final Application application;
    public final String clientId;

    static {
        new AppInitializerCompanion(null);
    }

    public AppInitializer(Application application, String clientId) {
        this.application = application;
        this.clientId = clientId;
        x70 initializer = new x70(this, 8);
        new fua(initializer);
    }
}

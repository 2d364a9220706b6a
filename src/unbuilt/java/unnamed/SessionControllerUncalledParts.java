package unnamed;

import com.google.firebase.remoteconfig.ConfigUpdateListener;

/** Members of the SessionController interface that nothing in the app reaches; moved here verbatim. */
interface SessionControllerUncalledParts {
    void start();
    void addListener(ConfigUpdateListener sessionCallback);
    void removeListener(ConfigUpdateListener sessionCallback);
    void stop();
}

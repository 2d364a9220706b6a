/*
 * Lists the session controls: starting and stopping, plus adding and removing a
 * ConfigUpdateListener callback.
 */
package unnamed;

import com.google.firebase.remoteconfig.ConfigUpdateListener;

/** Members of SessionController (an R8-merged class) that nothing in the app reaches; moved here verbatim. */
final class SessionControllerUncalledParts {
    void start();
    void addListener(ConfigUpdateListener sessionCallback);
    void removeListener(ConfigUpdateListener sessionCallback);
    void stop();
}

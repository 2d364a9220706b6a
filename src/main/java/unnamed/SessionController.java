package unnamed;

import com.google.firebase.remoteconfig.ConfigUpdateListener;

/**
 * Lifecycle start/stop plus registration of the config update listeners.
 */
public interface SessionController {
}

package unnamed;

/**
 * Lifecycle start/stop plus registration of BackGestureEvent callbacks.
 */
public interface SessionController {
    void start();
    void addListener(BackGestureEvent sessionCallback);
    void removeListener(BackGestureEvent sessionCallback);
    void stop();
}

package unnamed;

/**
 * Every callback has a no-op default, so implementers override only what they need.
 */
public interface LifecycleCallbacks extends Cancelable {
    default Object awaitCompletion(Continuation2 continuation) {
        return blb.a;
    }

    default void onStarted(SuspendLambdaBase owner) {
    }

    default void onStopped(SuspendLambdaBase owner) {
    }
}

package unnamed;

/**
 * Every callback has a no-op default, so implementers override only what they need.
 */
public interface LifecycleCallbacks extends Cancelable {
    default Object awaitCompletion(kotlin.coroutines.Continuation continuation) {
        return kotlin.Unit.INSTANCE;
    }

    default void onStarted(SuspendLambdaBase owner) {
    }

    default void onStopped(SuspendLambdaBase owner) {
    }
}

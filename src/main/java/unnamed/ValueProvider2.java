package unnamed;

/**
 * Coroutine context element that exposes a single value through getValue.
 */
public interface ValueProvider2 extends kotlin.coroutines.CoroutineContext.Element {
    Object getValue();
}

/*
 * Like any Element, it is found in a context by its key.
 */
package unnamed;

/**
 * Coroutine context element that exposes a single value through getValue.
 */
public interface ValueContextElement extends kotlin.coroutines.CoroutineContext.Element {
    Object getValue();
}

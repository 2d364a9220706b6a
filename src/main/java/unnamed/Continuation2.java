/*
 * Re-declares the Kotlin Continuation members getContext and resumeWith for Java implementers.
 */
package unnamed;

public interface Continuation2<T> extends kotlin.coroutines.Continuation<T> {

    kotlin.coroutines.CoroutineContext getContext();
    void resumeWith(Object result);
}

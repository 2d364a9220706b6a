/*
 * Continuation with an empty context that stores the resumed result; attach records the next step,
 * and resumeWith clears it again before saving the result.
 */
package unnamed;

public final class ContinuationHolder implements Continuation {
  public Object result;
  public Continuation continuation;
  public JsonElementReader flow;

  @Override
  public final CoroutineContext getContext() {
    return EmptyCoroutineContext.INSTANCE;
  }

  @Override
  public final void resumeWith(Object result) {
    this.continuation = null;
    this.result = result;
  }

  public final void attach(ReaderStep step) {
    this.continuation = step;
    CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
  }
}

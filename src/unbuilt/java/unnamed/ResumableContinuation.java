/*
 * Continuation for MutexRunner.runLocked. Each resume stores the value in result, sets the top bit
 * of labelState while keeping its lower bits, and calls runLocked again with this object.
 */
package unnamed;

public final class ResumableContinuation extends InterceptedContinuation {
   public Object firstArg;
   public Object secondArg;
   public RenderMutex channel;
   public long timeout;
   public Object result;
   public int labelState;
   public final MutexRunner owner;

   public ResumableContinuation(MutexRunner owner, InterceptedContinuation completion) {
      super(completion);
      this.owner = owner;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      this.labelState |= Integer.MIN_VALUE;
      return this.owner.runLocked(null, 0L, null, this);
   }
}

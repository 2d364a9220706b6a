/*
 * Continuation that stores a resumed result and hands control back to the owning task's run
 * method.
 */
package unnamed;

public final class SuspendContinuation11 extends InterceptedContinuation {

   public Object result;
   public int label;
   public final SuspendingTask owner;


   public SuspendContinuation11(SuspendingTask owner, InterceptedContinuation completion) {
      super(completion);
      this.owner = owner;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // Sets the top bit of label while keeping its lower bits, and only then re-enters owner.run
      // with this continuation.
      this.label |= Integer.MIN_VALUE;
      return this.owner.run(this);
   }
}

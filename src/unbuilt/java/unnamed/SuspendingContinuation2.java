/*
 * Resume point for SuspendFunctionRunner.run: invokeSuspend saves the incoming result, sets the
 * sign bit of label and calls run again with this continuation.
 */
package unnamed;

public final class SuspendingContinuation2 extends InterceptedContinuation {
   public Object result;
   public int label;
   public final SuspendFunctionRunner owner;

   public SuspendingContinuation2(SuspendFunctionRunner owner, InterceptedContinuation completion) {
      super(completion);
      this.owner = owner;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      this.label |= Integer.MIN_VALUE;
      return this.owner.run(null, null, this);
   }
}

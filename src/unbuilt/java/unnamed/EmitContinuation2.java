/*
 * Continuation for a suspended emit on the emitter: each resume stores the result, sets the sign
 * bit of label and calls emit again with a null value and itself. The fields unused and unused2
 * are not read in this class.
 */
package unnamed;

public final class EmitContinuation2 extends InterceptedContinuation {
   public Object result;
   public int label;
   public Object unused;
   public int unused2;
   public final FlowEmitter emitter;

   public EmitContinuation2(FlowEmitter emitter, Continuation2 completion) {
      super(completion);
      this.emitter = emitter;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      this.label |= Integer.MIN_VALUE;
      return this.emitter.emit(null, this);
   }
}

/*
 * Continuation for a suspended requestUpload call on the owner: on resume it stores the result,
 * sets the sign bit of label and calls requestUpload again, passing itself.
 */
package unnamed;

public final class CollectContinuation extends InterceptedContinuation {
   public Object result;
   public int label;
   public final LocalDataUploader owner;

   public CollectContinuation(LocalDataUploader owner, InterceptedContinuation completion) {
      super(completion);
      this.owner = owner;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      this.label |= Integer.MIN_VALUE;
      return this.owner.requestUpload(this);
   }
}

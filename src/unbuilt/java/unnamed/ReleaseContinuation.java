/*
 * Holds the saved locals and result of a suspended ReleaseHelper.release call. invokeSuspend
 * stores the resumed value, sets the sign bit of suspendFlags, and calls release again with this
 * continuation.
 */
package unnamed;

public final class ReleaseContinuation extends Continuation3 {
   public Object result;
   public int suspendFlags;
   public ReleaseSource source;
   public ReleaseState state;

   @Override
   public final Object invokeSuspend(Object value) {
      this.result = value;
      this.suspendFlags |= Integer.MIN_VALUE;
      return ReleaseHelper.release(null, null, this);
   }

   public ReleaseContinuation(Continuation2 completion) {
      super(completion);
   }
}

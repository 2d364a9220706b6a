/*
 * Saves state for a suspended SuspendOwner.resume call. invokeSuspend records the resumed value,
 * sets the sign bit of suspendFlags, and re-enters resume on the owner with null arguments and
 * this continuation.
 */
package unnamed;

public final class SuspendContinuation extends Continuation3 {
   public Object result;
   public int suspendFlags;
   public CachedState cachedState;
   public SuspendLambda cachedValue;
   public final SuspendOwner owner;

   public SuspendContinuation(SuspendOwner owner, Continuation3 completion) {
      super(completion);
      this.owner = owner;
   }

   @Override
   public final Object invokeSuspend(Object obj) {
      this.result = obj;
      this.suspendFlags |= Integer.MIN_VALUE;
      SuspendOwner owner = this.owner;
      return owner.resume(null, null, this);
   }
}

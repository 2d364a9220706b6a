/*
 * Resumes the suspended deleteHostedCvIfNeeded call on owner: invokeSuspend stores the incoming
 * result, sets the top bit of stateBits, and calls that method again with a null first argument
 * and this object.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class DeleteHostedCvContinuation extends ContinuationImpl {
   public final TaggedHolder2 owner;
   public String tag;
   public Object result;
   public int stateBits;

   public DeleteHostedCvContinuation(TaggedHolder2 owner, Continuation completion) {
      super(completion);
      this.owner = owner;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      this.stateBits |= Integer.MIN_VALUE;
      return this.owner.deleteHostedCvIfNeeded(null, this);
   }
}

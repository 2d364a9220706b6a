package unnamed;

public final class DeleteHostedCvContinuation extends InterceptedContinuation {
   public final HostedCvManager owner;
   public String tag;
   public Object result;
   public int stateBits;

   public DeleteHostedCvContinuation(HostedCvManager owner, InterceptedContinuation completion) {
      super(completion);
      this.owner = owner;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // The high bit of stateBits is set before re-entering deleteHostedCvIfNeeded, which gets
      // this object back with the stored result.
      this.stateBits |= Integer.MIN_VALUE;
      return this.owner.deleteHostedCvIfNeeded(null, this);
   }
}

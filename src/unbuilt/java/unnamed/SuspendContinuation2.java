/*
 * Resumes a suspended channel receive: invokeSuspend stores the resumed value, sets the sign bit
 * of label and re-enters receiveSlow with itself as continuation. It returns COROUTINE_SUSPENDED
 * unchanged and wraps any other outcome in ChannelResult.
 */
package unnamed;

public final class SuspendContinuation2 extends InterceptedContinuation {
    public Object result;

    public final BufferedQueue channel;
    public int label;

    public SuspendContinuation2(BufferedQueue channel, InterceptedContinuation completion) {
        super(completion);
        this.channel = channel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        Object outcome = this.channel.receiveSlow(null, 0, 0L, this);
        if (outcome == SuspendState.COROUTINE_SUSPENDED) {
            return outcome;
        }
        return new ChannelResult(outcome);
    }
}

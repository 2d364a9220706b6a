/*
 * Resumption object for a suspending call in MainActivity: invokeSuspend stores the resumed value,
 * sets label's sign bit and calls awaitResult again with itself, following Kotlin's usual
 * state-machine convention for marking a resumption.
 */
package unnamed;

import mivirio.cvbuilder.MainActivity;

public final class MainActivityContinuation2 extends InterceptedContinuation {
    public final MainActivity activity;
    public int label;
    public Object result;

    public MainActivityContinuation2(MainActivity mainActivity, InterceptedContinuation continuation) {
        super(continuation);
        this.activity = mainActivity;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.activity.awaitResult(this);
    }
}

/*
 * When run, it moves the holder's value from this runnable to the watched future's value and then
 * completes the holder. This happens only if the value still points at this runnable and the
 * compare-and-set wins, so a replaced value or a lost race does nothing.
 */
package unnamed;

public final class CompletionRunnable implements Runnable {
    public final StateHolder2 state;
    public final CallbackFuture futureToWatch;

    public CompletionRunnable(StateHolder2 state, CallbackFuture futureToWatch) {
        this.state = state;
        this.futureToWatch = futureToWatch;
    }

    @Override
    public final void run() {
        if (this.state.value == this && NodeFields.HELPER.compareAndSetValue(this.state, this, StateHolder2.futureValueOf(this.futureToWatch))) {
            StateHolder2.complete(this.state);
        }
    }
}

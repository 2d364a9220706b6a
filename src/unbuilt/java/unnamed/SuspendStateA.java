/*
 * Keeps the state of a suspended runStep call and re-enters runStep with itself when the coroutine
 * resumes.
 */
package unnamed;

public final class SuspendStateA extends InterceptedContinuation {

    public final StepRunner owner;
    public Object result;
    public int label;

    public SuspendStateA(StepRunner owner, InterceptedContinuation continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The top bit flags this call as a resume.
        this.label |= Integer.MIN_VALUE;
        return this.owner.runStep(this, null, null);
    }
}

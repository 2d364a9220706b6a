package unnamed;

/**
 * Continuation for {@code FileSources.runSuspended}: stores the result, marks the label
 * and calls back into it.
 */
public final class SuspendStateMachine2 extends InterceptedContinuation {

	public int label;
	public boolean started;
	public Object result;
	public OwnerHandle owner;
	public LockHandle lock;

	public SuspendStateMachine2(Continuation2 continuation) {
		super(continuation);
	}

	@Override
	public final Object invokeSuspend(Object obj) {
		result = obj;
		// The sign bit flags a resumption. runSuspended is re-entered with this continuation and
		// the stored result.
		label |= Integer.MIN_VALUE;
		return FileSources.runSuspended(null, false, null, this);
	}
}

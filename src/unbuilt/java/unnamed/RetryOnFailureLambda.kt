/*
 * Runs an action inside a SessionScope between two completion checks, as a resumable state machine
 * driven by label. It first awaits the scope's check; on false it waits on the gate's guard. It
 * then runs the action through scope.runWith with a SuspendedTaskRunner and returns the result.
 * Unless skipSuspension is set, it awaits the check again, and if that is false, calls the guard's
 * listener with its previous and current values before returning. pendingValue holds the scope
 * until the action runs and holds the action's result afterwards.
 */
package unnamed

class RetryOnFailureLambda(
    completion: CoroutineContinuation?,
    val action: OneArgFunction,
    val suspensionGate: ValueGate,
    val skipSuspension: Boolean
) : SuspendLambdaBase(2, completion), TwoArgFunction {

    var session: SessionToken? = null
    var label = 0
    var pendingValue: Any? = null

    /**
     * Builds a fresh instance that shares the action, the gate and the flag, and stores the
     * argument as the scope in pendingValue. invoke starts the new instance at state 0.
     */
    override fun create(value: Any?, completion: CoroutineContinuation): CoroutineContinuation {
        val gate = suspensionGate
        val lambda = RetryOnFailureLambda(completion, action, gate, skipSuspension)
        lambda.pendingValue = value
        return lambda
    }

    override fun invoke(p1: Any?, p2: Any?): Any? =
        (create(p1 as SessionScope, p2 as CoroutineContinuation) as RetryOnFailureLambda)
            .invokeSuspend(UnitValue.INSTANCE)

    /**
     * Each state sets the next label before a call that may suspend, so a later resume re-enters
     * at the right step. A result that does not suspend is handled in the same call.
     */
    override fun invokeSuspend(result: Any?): Any? {
        val suspended = CoroutineState.COROUTINE_SUSPENDED
        val state = label
        val action = action
        // On the first invoke, the scope's check is awaited and its result goes on as state 1,
        // which awaits the gate when needed and then runs the action.
        if (state == 0) {
            ResultChecks.throwOnFailure(result)
            val scope = pendingValue as SessionScope
            this.label = 1
            val check = scope.awaitCompletion(this)
            if (check === suspended) return suspended
            // When the check completes at once, the recursion runs with label already set to 1 and
            // handles the result exactly as a resume would.
            return invokeSuspend(check)
        }

        // resumption of the later states
        val gate = suspensionGate
        var outcome = result
        val value: Any?
        if (state == 4) {
            value = pendingValue
            ResultChecks.throwOnFailure(outcome)
        } else {
            val scope: SessionScope
            if (state == 3) {
                scope = pendingValue as SessionScope
                ResultChecks.throwOnFailure(outcome)
            } else {
                val exSession: SessionToken?
                if (state == 1) {
                    exSession = this.session
                    scope = pendingValue as SessionScope
                    ResultChecks.throwOnFailure(outcome)
                    // A false check makes the run wait on the gate's guard before the action. A
                    // true check goes straight to the action.
                    if (!(outcome as Boolean)) {
                        val guard = gate.guard()
                        this.pendingValue = scope
                        this.session = exSession
                        this.label = 2
                        if (guard.await(this) === suspended) {
                            return suspended
                        }
                    }
                } else if (state == 2) {
                    exSession = this.session
                    scope = pendingValue as SessionScope
                    ResultChecks.throwOnFailure(outcome)
                } else {
                    Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
                    return null
                }
                val exActionRunner = SuspendedTaskRunner(null, action)
                this.pendingValue = scope
                this.session = null
                this.label = 3
                outcome = scope.runWith(exSession, exActionRunner, this)
                if (outcome === suspended) {
                    return suspended
                }
            }
            // With skipSuspension set, the action's result is returned without the second check or
            // the listener call.
            if (skipSuspension) return outcome
            this.pendingValue = outcome
            this.label = 4
            val check = scope.awaitCompletion(this)
            if (check === suspended) {
                return suspended
            }
            value = outcome
            outcome = check
        }
        if (!(outcome as Boolean)) {
            val guard = gate.guard()
            guard.listener.onValueChanged(guard.previousValue, guard.currentValue)
        }
        return value
    }
}

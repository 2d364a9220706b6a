/*
 * Coroutine step that, when a pending trigger may proceed, issues a request on one target and then
 * activates or deactivates a toggle target. The trigger state, fold flag, lifecycle source,
 * request target, toggle target and condition holder are captured at construction. create copies
 * them into a fresh instance bound to a new continuation, and invoke runs that copy's
 * invokeSuspend to completion at once. Every path past the early checks clears the shared pending
 * flag, so the same pending state is not acted on twice unless something sets it again.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * Once the lifecycle is at least STARTED and the current condition holds, issues the pending
 * request and then activates or deactivates the target according to the state.
 */
public final class LifecycleAwareCollector extends SuspendLambdaBase implements Function2 {
    public final TriggerState $lifecycleAwareFoldingFeature;
    public final boolean $shouldIncludeFold;
    public final LifecycleSource $startedState;
    public final RequestTarget $this_calculateFlowWindowLayoutInfo;
    public final ToggleTarget $writeToChannel;
    /**
     * Holds a Function0 returning Boolean, not a Boolean; it is read twice per run, once before
     * and once after the request.
     */
    public final MutableState $channel;

    public LifecycleAwareCollector(TriggerState triggerState, boolean shouldIncludeFold, LifecycleSource lifecycle, RequestTarget requestTarget, ToggleTarget toggleTarget, MutableState channel, Continuation2 continuation2) {
        super(2, continuation2);
        this.$lifecycleAwareFoldingFeature = triggerState;
        this.$shouldIncludeFold = shouldIncludeFold;
        this.$startedState = lifecycle;
        this.$this_calculateFlowWindowLayoutInfo = requestTarget;
        this.$writeToChannel = toggleTarget;
        this.$channel = channel;
    }

    @Override
    public final Continuation2 create(Object obj, Continuation2 continuation2) {
        ToggleTarget toggleTarget = this.$writeToChannel;
        MutableState channel = this.$channel;
        return new LifecycleAwareCollector(this.$lifecycleAwareFoldingFeature, this.$shouldIncludeFold, this.$startedState, this.$this_calculateFlowWindowLayoutInfo, toggleTarget, channel, continuation2);
    }

    @Override // unnamed.Function2
    public final Object invoke(Object obj, Object obj2) {
        // Casting obj to CoroutineScope throws ClassCastException for any other argument.
        LifecycleAwareCollector lifecycleAwareCollector = (LifecycleAwareCollector) create((CoroutineScope) obj, (Continuation2) obj2);
        Unit unit = Unit.INSTANCE;
        lifecycleAwareCollector.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineState coroutineState = CoroutineState.COROUTINE_SUSPENDED;
        CoroutineResults.throwOnFailure(obj);
        TriggerState triggerState = this.$lifecycleAwareFoldingFeature;
        boolean pending = triggerState.pending;
        Unit unit = Unit.INSTANCE;
        if (!pending || !this.$shouldIncludeFold) {
            return unit;
        }
        StoreValue defaultStore = DecoratedTextFieldKt.defaultStore;
        ReadableState channel = this.$channel;
        // The condition is read as a Boolean-returning Function0. When it is false or the
        // lifecycle is below STARTED, the method returns with pending untouched, so a later run
        // can retry.
        if (!((Boolean) ((Function0) channel.getValue()).invoke()) || this.$startedState.getCurrentState().compareTo(LifecycleState.STARTED) < 0) {
            return unit;
        }
        RequestTarget.request(this.$this_calculateFlowWindowLayoutInfo);
        // Worked example: pending and allowed are true, the condition is still true after the
        // request, activate is false and a toggle target is set, so pending becomes false and
        // deactivate runs. A null toggle target still clears pending.
        if (triggerState.pending && triggerState.allowed && ((Boolean) ((Function0) channel.getValue()).invoke())) {
            triggerState.pending = false;
            boolean activate = triggerState.activate;
            ToggleTarget toggleTarget = this.$writeToChannel;
            if (activate) {
                if (toggleTarget != null) {
                    ((ToggleController) toggleTarget).activate();
                }
            } else if (toggleTarget != null) {
                ((ToggleController) toggleTarget).deactivate();
            }
        } else {
            // Any failed recheck clears pending without touching the toggle target.
            triggerState.pending = false;
        }
        return unit;
    }
}

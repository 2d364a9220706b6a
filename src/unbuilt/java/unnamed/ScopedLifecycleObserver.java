package unnamed;

import kotlin.Unit;

import java.util.ArrayList;

/**
 * Links lifecycle events to a view model and an optional pause gate. ON_CREATE launches a
 * coroutine in the given scope. ON_START opens the gate and resumes its waiters, then clears the
 * view model's paused flag and resumes any pending continuation. ON_STOP sets paused again, and
 * ON_DESTROY disposes the view model. ON_PAUSE, ON_RESUME and ON_ANY do nothing.
 */
public final class ScopedLifecycleObserver implements LifecycleStateObserver {
    public final CoroutineScopeHolder2 $scope;
    public final LifecycleCallbacks $this_onLifecycleEvent;
    public final PauseGateWrapper $uiPauseGateWrapper;
    public final ScreenViewModel $viewModel;

    public ScopedLifecycleObserver(CoroutineScopeHolder2 coroutineScopeHolder, PauseGateWrapper gateWrapper, ScreenViewModel viewModel, LifecycleCallbacks callbacks) {
        this.$scope = coroutineScopeHolder;
        this.$uiPauseGateWrapper = gateWrapper;
        this.$viewModel = viewModel;
        this.$this_onLifecycleEvent = callbacks;
    }

    @Override
    public final void onStateChanged(LifecycleSource owner, LifecycleEventType event) {
        CancellableResume pendingResume = null;
        boolean isOpen = false;
        switch (event) {
            case ON_CREATE:
                // UNDISPATCHED starts the block right away on the calling thread, and it runs
                // there until its first suspension.
                CoroutineLaunchers.launch(this.$scope, null, CoroutineStartMode.UNDISPATCHED, new CoroutineBlock(this.$this_onLifecycleEvent, this.$viewModel, owner, this, null, 5), 1);
                return;
            case ON_START:
                final PauseGateWrapper gateWrapper = this.$uiPauseGateWrapper;
                if (gateWrapper != null) {
                    final PauseGate gate = (PauseGate) gateWrapper.gate;
                    synchronized (gate.lock) {
                        // Java monitors are reentrant, so taking the same lock again inside the
                        // outer block does not block.
                        synchronized (gate.lock) {
                            isOpen = gate.isOpen;
                        }
                        if (!isOpen) {
                            // Swap the waiter lists and resume everyone who was waiting
                            ArrayList list = (ArrayList) gate.waiters;
                            // After the swap, new waiters go to the spare list. The old list is
                            // cleared below and becomes the empty spare, so the two lists take
                            // turns.
                            gate.waiters = (ArrayList) gate.spareWaiters;
                            gate.spareWaiters = list;
                            // The gate is marked open before waiters resume, all while holding the
                            // lock.
                            gate.isOpen = true;
                            int size = list.size();
                            for (int i = 0; i < size; i++) {
                                ((Resumable) list.get(i)).resumeWith(Unit.INSTANCE);
                            }
                            list.clear();
                        }
                    }
                }
                ScreenViewModel viewModel = this.$viewModel;
                synchronized (viewModel.lock) {
                    // The pending resume is taken only when a stop has set paused; a start with no
                    // prior stop resumes nothing.
                    if (viewModel.paused) {
                        viewModel.paused = false;
                        pendingResume = viewModel.takePendingResume();
                    }
                }
                // The continuation resumes after the view model's lock is released, so it does not
                // run while holding that lock.
                if (pendingResume != null) {
                    ((CancellableResumeImpl) pendingResume).resumeWith(Unit.INSTANCE);
                }
                break;
            case ON_STOP:
                ScreenViewModel stoppingViewModel = this.$viewModel;
                synchronized (stoppingViewModel.lock) {
                    stoppingViewModel.paused = true;
                    // Leaving the synchronized block with break releases the lock and ends the
                    // method.
                    break;
                }
            case ON_DESTROY:
                this.$viewModel.dispose();
                return;
            case ON_PAUSE:
            case ON_RESUME:
            case ON_ANY:
                return;
            default:
                // Any event value without a case is reported rather than ignored.
                Logger2.reportUnexpected();
                return;
        }
    }
}

/*
 * Ties an observer of an ObservableValue to an owner's lifecycle: it counts as active while the
 * owner is at least STARTED, updates that active state on each lifecycle event, and removes the
 * observer from the observable once the owner is DESTROYED.
 */
package unnamed;

public final class LifecycleBoundObserver extends ObserverBinding implements LifecycleEventListener {
    public final ObservableValue observable;
    public final Listener2 owner;

    public LifecycleBoundObserver(
            ObservableValue observable,
            Listener2 owner,
            Observer observer) {
        super(observable, observer);
        this.observable = observable;
        this.owner = owner;
    }

    @Override
    public final void detachObserver() {
        owner.getLifecycle().removeObserver(this);
    }

    @Override
    public final boolean isAttachedTo(Listener2 listener2) {
        return owner == listener2;
    }

    @Override
    public final boolean shouldBeActive() {
        return owner.getLifecycle().getCurrentState().compareTo(LifecycleState.STARTED) >= 0;
    }

    @Override
    public final void onStateChanged(Listener2 listener2, LifecycleEvent event) {
        Listener2 currentOwner = owner;
        LifecycleState state = currentOwner.getLifecycle().getCurrentState();
        if (state == LifecycleState.DESTROYED) {
            this.observable.removeObserver(observer);
            return;
        }
        LifecycleState prevState = null;
        // Re-reads the owner's state after each activeStateChanged and repeats until two reads
        // agree, so a state change made during the callback is also handled.
        while (prevState != state) {
            prevState = state;
            activeStateChanged(shouldBeActive());
            state = currentOwner.getLifecycle().getCurrentState();
        }
    }
}

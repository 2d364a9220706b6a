/*
 * Sets up a saved-state registry for a lifecycle owner. The registry can be attached only once,
 * and only while the owner is still in its INITIALIZED state.
 */
package unnamed;

import android.os.Bundle;

public final class SavedStateRegistryCore {

    public final ApiLevel components;

    public final DispatchingSupplier onAttach;

    public final ProviderTable observers;

    public final StateOwner owner;

    public boolean allowRestore;
    public boolean attached;
    public Bundle restoredState;
    public boolean restored;

    static {
        new SavedStateDefaults(null);
    }

    /**
     * A new registry starts unattached, with restore allowed and observers holding a new
     * ProviderTable.
     */
    public SavedStateRegistryCore(StateOwner owner, DispatchingSupplier onAttach) {
        super();
        this.owner = owner;
        this.onAttach = onAttach;
        this.components = new ApiLevel(9);
        long[] emptyGroup = TableDefaults.emptyGroup;
        this.observers = new ProviderTable();
        this.allowRestore = true;
    }

    /**
     * Attaching runs only when the owner's lifecycle is INITIALIZED and the registry is not yet
     * attached. In that case it runs onAttach, adds an IndexedLifecycleObserver for this registry
     * and marks it attached. A second call, or a call in any later state, reports an illegal-state
     * error through Logger2 instead.
     */
    public final void attachRegistry() {
        LifecycleHost host = this.owner;
        if(host.getLifecycle().currentState() == LifecycleState.INITIALIZED) {
            if(!this.attached) {
                this.onAttach.invoke();
                host.getLifecycle().addObserver(new IndexedLifecycleObserver(this, 1));
                this.attached = true;
                return;
            }

            Logger2.illegalState("SavedStateRegistry was already attached.");
            return;
        }

        Logger2.illegalState("Restarter must be created only during owner's initialization stage");
    }
}

/*
 * Links an observable value to a target through an ObserverRefHandle whose get() gives the target,
 * keeping the listener only through a WeakReference. setListener moves the observation from the
 * previous listener to the new one. onChanged forwards each change to the target and asks for a
 * rebind when the target reports a change.
 */
package unnamed;

import java.lang.ref.ReferenceQueue;
import java.lang.ref.WeakReference;

public final class WeakObserverHolder implements Observer {
    public final ObserverRefHandle ref;
    public WeakReference listenerRef = null;

    public WeakObserverHolder(ObservableTarget observer, int slot, ReferenceQueue queue) {
        this.ref = new ObserverRefHandle(observer, slot, this, queue);
    }

    /**
     * The old observation is removed only when the old listener is still reachable. A null
     * listener detaches without clearing listenerRef, and with no source only listenerRef changes.
     */
    public final void setListener(Listener2 listener) {
        Listener2 current = null;
        if (listenerRef != null) {
            current = (Listener2) listenerRef.get();
        }

        ObservableValue source = ref.source;

        if (source != null) {
            if (current != null) {
                source.removeObserver(this);
            }
            if (listener != null) {
                source.observe(listener, this);
            }
        }
        if (listener != null) {
            listenerRef = new WeakReference(listener);
        }
    }

    @Override
    public final void onChanged(Object value) {
        ObserverRefHandle ref = this.ref;
        ObservableTarget target = (ObservableTarget) ref.get();
        if (target == null) {
            ref.unregister();
        }
        if (target != null) {
            int index = ref.index;
            ObservableValue node = ref.source;
            if (!target.suppressChanges) {
                if (target.onFieldChange(index, node, 0)) {
                    target.requestRebind();
                }
            }
        }
    }
}

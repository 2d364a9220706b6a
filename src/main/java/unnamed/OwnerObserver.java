/*
 * Shares one LiveData observer among several lifecycle owners. attach registers an owner along
 * with a destroy hook. onChanged forwards every change to the tracker. The last owner's destroy
 * removes this observer from the LiveData and drops the tracker's entry for it.
 */
package unnamed;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;

import java.util.ArrayList;
import java.util.List;

/**
 * Observes one sign-in operation for the screens attached to it: each change runs the tracker's
 * callback. When the last attached screen is destroyed, it stops observing and the tracker forgets it.
 */
public final class OwnerObserver implements Observer<Object> {
    public final ActivityLifecycleTracker tracker;
    public final LiveData observable;
    private final List<LifecycleOwner> owners = new ArrayList<>();

    public OwnerObserver(ActivityLifecycleTracker tracker, LiveData observable) {
        this.tracker = tracker;
        this.observable = observable;
    }

    public void attach(LifecycleOwner owner) {
        // An owner attached twice still gets only one destroy hook, so a single onDestroy frees
        // its slot.
        if (owners.contains(owner)) return;
        owners.add(owner);
        owner.getLifecycle().addObserver(new DefaultLifecycleObserver() {
            @Override
            public void onDestroy(LifecycleOwner destroyed) {
                owners.remove(destroyed);
                if (owners.isEmpty()) {
                    observable.removeObserver(OwnerObserver.this);
                    // The tracker's map entry is keyed by the LiveData, not by any owner.
                    tracker.observersByOwner.remove(observable);
                }
            }
        });
    }

    @Override
    public void onChanged(Object value) {
        // The new value is ignored; only the fact that something changed reaches the tracker.
        tracker.owner.invoke();
    }
}

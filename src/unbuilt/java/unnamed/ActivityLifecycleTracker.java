package unnamed;

import android.app.Activity;

import com.firebase.ui.auth.ui.idp.AuthMethodPickerActivity;
import com.firebase.ui.auth.ui.idp.SingleSignInActivity;

import java.util.IdentityHashMap;
import java.util.List;
import java.util.WeakHashMap;

public final class ActivityLifecycleTracker {
    public final MainActivityValueSupplier owner;
    public final IdentityHashMap observersByOwner;
    public final WeakHashMap weakRegistry;

    public ActivityLifecycleTracker(MainActivityValueSupplier mainActivityValueSupplier) {
        this.owner = mainActivityValueSupplier;
        this.observersByOwner = new IdentityHashMap<>();
        this.weakRegistry = new WeakHashMap<>();
    }

    /**
     * Walks the fragment tree depth-first. Only added fragments are tracked, and only their
     * children are visited.
     */
    public static final void trackRecursively(ActivityLifecycleTracker activityLifecycleTracker, Host host) {
        List fragments = host.fragmentStore.getFragments();
        fragments.getClass();
        for (ResourceEntry entry : (List<ResourceEntry>) fragments) {
            if (entry.isAdded()) {
                activityLifecycleTracker.trackFragment(entry);
                Host childHost = entry.getChildHost();
                childHost.getClass();
                trackRecursively(activityLifecycleTracker, childHost);
            }
        }
    }

    /**
     * Only the two sign-in picker activities get a picker view model; any other activity returns
     * at once.
     */
    public final void attachToPicker(Activity activity) {
        if (!(activity instanceof AuthMethodPickerActivity) && !(activity instanceof SingleSignInActivity)) {
            return;
        }
        HostActivity hostActivity = (HostActivity) activity;
        new ViewModelResolver(((ViewModelStoreHolder) activity).getViewModelStore(),
                new PickerViewModelFactory(activity, this), 0).get(ClassRefs.of(PickerViewModel.class));
    }

    public final void observeLifecycle(Listener2 lifecycleOwner, ObservableValue observable) {
        // Nothing is registered for an owner that is already destroyed.
        if (lifecycleOwner.getLifecycle().getCurrentState() == LifecycleState.DESTROYED) {
            return;
        }
        IdentityHashMap observers = this.observersByOwner;
        // Keyed by observable identity, with one observer each. Later owners attach to it, and
        // observeForever runs only when that observer is first created.
        OwnerObserver existing = (OwnerObserver) observers.get(observable);
        if (existing != null) {
            existing.attach(lifecycleOwner);
            return;
        }
        OwnerObserver observer = new OwnerObserver(this, observable);
        observers.put(observable, observer);
        observer.attach(lifecycleOwner);
        observable.observeForever(observer);
    }

    public final void trackFragment(ResourceEntry resourceEntry) {
        // Only AuthFlowHost fragments have their operation observed.
        if (resourceEntry instanceof AuthFlowHost) {
            ObservableValue observable = ((FlowViewModel) new ViewModelResolver(resourceEntry)
                    .get(ClassRefs.of(FlowViewModel.class))).getOperation();
            observable.getClass();
            observeLifecycle(resourceEntry, observable);
        }
    }
}

/*
 * Finds fragments whose FlowViewModel exposes an operation LiveData and keeps one OwnerObserver
 * per LiveData, shared by every lifecycle owner that shows it. trackRecursively walks a
 * FragmentManager tree depth first and hands each added fragment to trackFragment. trackFragment
 * picks out AuthFlowHost fragments and passes their LiveData to observeLifecycle. observeLifecycle
 * registers the observer with observeForever once and after that only attaches further owners to
 * it. attachToPicker separately creates a PickerViewModel, through a factory given this tracker,
 * for the two picker activities.
 */
package unnamed;

import android.app.Activity;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;

import com.firebase.ui.auth.ui.idp.AuthMethodPickerActivity;
import com.firebase.ui.auth.ui.idp.SingleSignInActivity;

import java.util.IdentityHashMap;
import java.util.List;
import java.util.WeakHashMap;

public final class ActivityLifecycleTracker {
    public final MainActivityValueSupplier owner;
    /**
     * Keyed by LiveData identity rather than equals, so two distinct LiveData instances get
     * separate observers even if they compare equal.
     */
    public final IdentityHashMap observersByOwner;
    public final WeakHashMap weakRegistry;

    public ActivityLifecycleTracker(MainActivityValueSupplier mainActivityValueSupplier) {
        this.owner = mainActivityValueSupplier;
        this.observersByOwner = new IdentityHashMap<>();
        this.weakRegistry = new WeakHashMap<>();
    }

    /**
     * Only added fragments are tracked, and a fragment's children are visited only when the
     * fragment itself is added, so a subtree under an unadded fragment is skipped whole.
     */
    public static final void trackRecursively(ActivityLifecycleTracker activityLifecycleTracker, FragmentManager host) {
        List fragments = host.getFragments();
        // The getClass calls here act as null checks and throw NullPointerException on a null
        // list.
        fragments.getClass();
        for (Fragment entry : (List<Fragment>) fragments) {
            if (entry.isAdded()) {
                activityLifecycleTracker.trackFragment(entry);
                FragmentManager childHost = entry.getChildFragmentManager();
                childHost.getClass();
                trackRecursively(activityLifecycleTracker, childHost);
            }
        }
    }

    public final void attachToPicker(Activity activity) {
        if (!(activity instanceof AuthMethodPickerActivity) && !(activity instanceof SingleSignInActivity)) {
            return;
        }
        // ViewModelProvider.get returns the instance already in the activity's store when one
        // exists, so the factory, with its reference to this tracker, runs only on the first call
        // per activity.
        new ViewModelProvider(((ViewModelStoreOwner) activity).getViewModelStore(),
                new PickerViewModelFactory(activity, this)).get(PickerViewModel.class);
    }

    public final void observeLifecycle(LifecycleOwner lifecycleOwner, LiveData observable) {
        // Destroyed owners are ignored, so no observer is attached to a lifecycle that has already
        // ended.
        if (lifecycleOwner.getLifecycle().getCurrentState() == Lifecycle.State.DESTROYED) {
            return;
        }
        IdentityHashMap observers = this.observersByOwner;
        OwnerObserver existing = (OwnerObserver) observers.get(observable);
        // Reusing the stored observer keeps observeForever to one call per LiveData; later owners
        // are only attached to it.
        if (existing != null) {
            existing.attach(lifecycleOwner);
            return;
        }
        OwnerObserver observer = new OwnerObserver(this, observable);
        observers.put(observable, observer);
        // The map entry and the first owner are in place before observeForever, which delivers any
        // current value right away.
        observer.attach(lifecycleOwner);
        observable.observeForever(observer);
    }

    public final void trackFragment(Fragment resourceEntry) {
        if (resourceEntry instanceof AuthFlowHost) {
            LiveData observable = ((FlowViewModel) new ViewModelProvider(resourceEntry)
                    .get(FlowViewModel.class)).getOperation();
            observable.getClass();
            observeLifecycle(resourceEntry, observable);
        }
    }
}

/*
 * Builds view models for a picker activity's store. create ignores modelClass and always returns a
 * new PickerViewModel, so it must only be asked for that class. activity and tracker are only
 * stored.
 */
package unnamed;

import android.app.Activity;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

/** Makes the PickerViewModel of one FirebaseUI picker activity. */
public final class PickerViewModelFactory implements ViewModelProvider.Factory {
    public final Activity activity;
    public final ActivityLifecycleTracker tracker;

    public PickerViewModelFactory(Activity activity, ActivityLifecycleTracker tracker) {
        this.activity = activity;
        this.tracker = tracker;
    }

    @Override
    @SuppressWarnings("unchecked")
    public <T extends ViewModel> T create(Class<T> modelClass) {
        return (T) new PickerViewModel();
    }
}

// Moved out of the build (s3a): MainActivityAction's cases 3 (the submit presenter; MainActivity.kt's
// secondaryServiceLazy that made it was never read and went with it) and 8 (the contact navigation only
// case 3's presenter runs). Their SubmitPresenter, DocumentSyncer, IndexedAction(26), ActivitySuspendTask and
// ActivityLaunchTask exist nowhere. Verbatim; the other cases stay in src/main/java/unnamed/MainActivityAction.java.
package unnamed;

import androidx.lifecycle.LifecycleOwnerKt;
import androidx.navigation.NavOptions;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import mivirio.cvbuilder.MainActivity;
import mivirio.cvbuilder.R;

final class MainActivityActionUncalledParts {
    /**
     * i chooses the action. Only 3 and 8 are handled; any other value returns null rather than
     * Unit.
     */
    final Object invoke(MainActivity activity, int i) {
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        switch (i) {
            case 3: {
                // The submit presenter's callback is a MainActivityAction with index 8, so it runs
                // the contact navigation in case 8.
                return new SubmitPresenter(activity, LifecycleOwnerKt.getLifecycleScope(activity), (DocumentSyncer) activity.documentSyncer.getValue(), new IndexedAction(26), new MainActivityAction(activity, 8), new ActivitySuspendTask(activity, null, 3));
            }
            case 8: {
                // The title is set before navigation starts, so it already reads as the contact
                // menu label when the destination appears.
                String string = activity.getString(R.string.menu_contact);
                activity.setTitle(string);
                // With singleTop set and popping up to nav_contact inclusively, repeated calls
                // replace the contact destination instead of stacking copies of it.
                NavOptions options = new NavOptions(true, false, R.id.nav_contact, true, false, -1, -1, -1, -1);
                activity.getNavController().navigate(R.id.nav_contact, null, options);
                // The menu item is checked after navigating, so the drawer highlights the contact
                // entry.
                activity.getNavigationView().getMenu().findItem(R.id.nav_contact).setChecked(true);
                // Launching on the activity's lifecycle scope ties the task to the activity, so it
                // is cancelled when that lifecycle is destroyed.
                BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(activity), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ActivityLaunchTask(activity, null, 6));
                return unit;
            }
        }
        // Reached for every index other than 3 and 8.
        return null;
    }
}

package unnamed;

import androidx.lifecycle.ViewModel;

/** Kept in a FirebaseUI sign-in picker's view-model store: the tracker attaches one per picker activity. */
public final class PickerViewModel extends ViewModel {
}

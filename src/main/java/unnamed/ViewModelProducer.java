/*
 * Only the kind's remainder by 3 matters, so one class serves three view models.
 */
package unnamed;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.viewmodel.CreationExtras;

import kotlin.jvm.functions.Function0;

/**
 * The producers an activity hands to its ViewModelLazy, three to a view model: kinds 0, 3 and 6
 * give the activity's default factory, 1, 4 and 7 the activity's
 * view-model store, 2, 5 and 8 the creation extras (none).
 */
public final class ViewModelProducer implements Function0<Object> {
    public final ComponentActivity activity;
    public final int kind;

    public ViewModelProducer(ComponentActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        // Example: kind 4 gives 4 % 3 = 1, the view-model store, and kind 8 gives 2, the empty
        // extras. A negative kind leaves a negative remainder and falls to default.
        switch (kind % 3) {
            case 0:
                return activity.getDefaultViewModelProviderFactory();
            case 1:
                return activity.getViewModelStore();
            default:
                return CreationExtras.Empty.INSTANCE;
        }
    }
}

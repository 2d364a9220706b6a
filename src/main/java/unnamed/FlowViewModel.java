/*
 * Exposes the operation only as read-only LiveData, so observers can watch it but only this class
 * can set its value.
 */
package unnamed;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

/**
 * The view model of a FirebaseUI sign-in fragment (an AuthFlowHost); MyApplication's screen tracking
 * observes its sign-in operation.
 */
public class FlowViewModel extends ViewModel {
    private final MutableLiveData<Object> operation = new MutableLiveData<>();

    public LiveData<Object> getOperation() {
        return operation;
    }
}

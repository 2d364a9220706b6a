/*
 * Exposes its private MutableLiveData only as read-only LiveData, so observers can watch the
 * operation but get no setter.
 */
package unnamed;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

/**
 * The view model of FirebaseUI's returning-user password prompt (WelcomeBackPasswordPrompt); MyApplication's
 * screen tracking observes its sign-in operation.
 */
public class PasswordPromptModel extends ViewModel {
    private final MutableLiveData<Object> operation = new MutableLiveData<>();

    public LiveData<Object> getObservable() {
        return operation;
    }
}

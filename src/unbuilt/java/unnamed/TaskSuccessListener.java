/*
 * Task success callback that treats the task result as a CallbackHandler and calls its onComplete.
 */
package unnamed;

import com.google.android.gms.tasks.OnSuccessListener;

public final class TaskSuccessListener implements OnSuccessListener {
    @Override
    public final void onSuccess(Object obj) {
        ((CallbackHandler) obj).onComplete();
    }
}

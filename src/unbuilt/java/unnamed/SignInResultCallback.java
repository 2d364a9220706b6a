/*
 * Observer that closes the sign-in hub activity once it is notified of success. It records that it
 * was called, sets the activity's result from the code and data the activity has stored, then
 * finishes it.
 */
package unnamed;

import com.google.android.gms.auth.api.signin.internal.SignInHubActivity;

public final class SignInResultCallback implements Observer {
    public final ActivityCallback callback;
    public boolean called = false;

    /**
     * The loader argument is not stored; only the callback is kept.
     */
    public SignInResultCallback(LoaderInfo loader, ActivityCallback callback) {
        this.callback = callback;
    }

    @Override
    public final void onSuccess(Object obj) {
        this.called = true;
        Void r3 = (Void) obj;
        // Assumes the callback's host is a SignInHubActivity; the cast fails otherwise.
        SignInHubActivity signInHubActivity = (SignInHubActivity) this.callback.host;
        // The result has to be set before finish so that it is delivered to the calling activity.
        signInHubActivity.setResult(signInHubActivity.resultCode, signInHubActivity.resultData);
        signInHubActivity.finish();
    }

    @Override
    public final String toString() {
        return this.callback.toString();
    }
}

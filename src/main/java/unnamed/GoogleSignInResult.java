/*
 * Wraps a Google sign-in account together with the Status of the attempt, and returns that Status
 * through the Result interface; neither value is checked for null.
 */
package unnamed;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.api.Status;

public final class GoogleSignInResult implements com.google.android.gms.common.api.Result {

    public final GoogleSignInAccount account;

    public final Status status;

    public GoogleSignInResult(GoogleSignInAccount account, Status status) {
        this.account = account;
        this.status = status;
    }

    @Override
    public final Status getStatus() {
        return status;
    }

}

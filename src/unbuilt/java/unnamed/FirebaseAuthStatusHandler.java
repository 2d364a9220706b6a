/*
 * Reacts to auth status results and completes sign-in against a FirebaseAuth, with the mode chosen
 * at construction selecting the variant. The one-argument constructor fixes mode 1 and rejects a
 * null auth, while the two-argument one takes any mode without a null check. handleStatus calls j
 * on the auth for a set of status codes. completeSignIn stores the token on the user before
 * calling p in modes 0 and 1, and calls p directly in any other mode.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import com.google.android.gms.common.api.Status;
import com.google.firebase.auth.FirebaseAuth;

import java.util.Objects;

public final class FirebaseAuthStatusHandler implements StatusListener {
    public final int mode;
    public final FirebaseAuth auth;

    public FirebaseAuthStatusHandler(FirebaseAuth firebaseAuth) {
        this.mode = 1;
        Objects.requireNonNull(firebaseAuth);
        this.auth = firebaseAuth;
    }

    public FirebaseAuthStatusHandler(FirebaseAuth firebaseAuth, int n) {
        this.mode = n;
        this.auth = firebaseAuth;
    }

    @Override
    public void handleStatus(Status status) {
        int n = this.mode;
        FirebaseAuth firebaseAuth = this.auth;
        switch (n) {
            case 1:
                {
                    int code = status.getStatusCode();
                    // Mode 1 accepts one more code, 17091, than the other modes: a status of 17091
                    // reaches j here but not under mode 0.
                    if (code == 17011 || code == 17021 || code == 17005 || code == 17091) {
                        firebaseAuth.j();
                    }
                    return;
                }
            default:
                {
                    int code = status.getStatusCode();
                    if (code == 17011 || code == 17021 || code == 17005) {
                        firebaseAuth.j();
                    }
                    return;
                }
        }
    }

    public final void completeSignIn(TokenResponse tokenResponse, CacheEntry user) {
        int n = this.mode;
        FirebaseAuth firebaseAuth = this.auth;
        switch (n) {
            case 0:
                Intrinsics.checkNotNull(tokenResponse);
                Intrinsics.checkNotNull(user);
                ((AuthUserImpl) user).tokenResponse = tokenResponse;
                // Modes 0 and 1 differ only in the last flag passed to p.
                FirebaseAuth.p(firebaseAuth, user, tokenResponse, true, false);
                return;
            case 1:
                Intrinsics.checkNotNull(tokenResponse);
                Intrinsics.checkNotNull(user);
                ((AuthUserImpl) user).tokenResponse = tokenResponse;
                FirebaseAuth.p(firebaseAuth, user, tokenResponse, true, true);
                return;
            default:
                // Other modes skip the null checks and the token assignment.
                FirebaseAuth.p(firebaseAuth, user, tokenResponse, true, true);
                return;
        }
    }
}

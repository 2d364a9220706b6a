// Stand-in for Firebase Authentication's FirebaseUser: a signed-in account on this device.
package com.google.firebase.auth;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class FirebaseUser {
    private final FirebaseAuth auth;
    private final String uid;
    private final boolean anonymous;
    private final String providerId;

    FirebaseUser(FirebaseAuth auth, String uid, boolean anonymous, String providerId) {
        this.auth = auth;
        this.uid = uid;
        this.anonymous = anonymous;
        this.providerId = providerId;
    }

    public String getUid() {
        return uid;
    }

    public boolean isAnonymous() {
        return anonymous;
    }

    public String getProviderId() {
        return providerId;
    }

    /** Deletes the account; a deleted current user is signed out. */
    public Task<Void> delete() {
        if (auth.getCurrentUser() == this) auth.setUser(null);
        return Tasks.forResult(null);
    }

    /** Links another credential to this account; the stand-in's accounts accept it as they are. */
    public Task<AuthResult> linkWithCredential(AuthCredential credential) {
        // Never fails or changes the account, while the library rejects credentials linked to
        // another account.
        return Tasks.forResult(new AuthResult(this));
    }

    public Task<Void> reload() {
        if (auth.getCurrentUser() != this && (auth.getCurrentUser() == null || !uid.equals(auth.getCurrentUser().getUid()))) {
            // The library reports this case as FirebaseAuthInvalidUserException; here it is the
            // base FirebaseAuthException.
            return Tasks.forException(new FirebaseAuthException("ERROR_USER_NOT_FOUND", "There is no user record corresponding to this identifier."));
        }
        return Tasks.forResult(null);
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof FirebaseUser && ((FirebaseUser) o).uid.equals(uid) && ((FirebaseUser) o).anonymous == anonymous;
    }

    @Override
    public int hashCode() {
        return uid.hashCode();
    }
}

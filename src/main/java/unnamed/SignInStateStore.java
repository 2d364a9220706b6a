/*
 * Keeps at most one pending sign-in record in SharedPreferences and answers whether a given user
 * and request still match it. The record sits under five keys. readSignInState rebuilds it only
 * when both user_id and request_id are present; the two boolean flags default to false. Every
 * method that reads and then changes the record is synchronized on the store, so one
 * check-and-clear cannot interleave with another. Writes use commit, so each change is on disk
 * before the method returns.
 */
package unnamed;

import android.content.SharedPreferences;

import java.util.Objects;

public final class SignInStateStore {
    public final SharedPreferences prefs;

    public SignInStateStore(SharedPreferences prefs) {
        this.prefs = prefs;
    }

    /**
     * Removes all five keys in one editor so the record disappears as a whole; commit is
     * synchronous, so a later readSignInState on this store returns null.
     */
    public final synchronized void clearSignInData() {
        SharedPreferences.Editor editPrefs = prefs.edit();
        editPrefs.remove("user_id");
        editPrefs.remove("request_id");
        editPrefs.remove("awaiting_sign_in_result");
        editPrefs.remove("created_for_sign_in");
        editPrefs.remove("preparing_sign_in");
        editPrefs.commit();
    }

    public final synchronized boolean clearIfMatches(SignInState state) {
        // getClass() throws NullPointerException on a null state before anything is read or
        // cleared.
        state.getClass();
        var currentState = readSignInState();

        // Only userId and requestId are compared; the two boolean flags do not affect the match.
        boolean matches = currentState != null
                && Objects.equals(currentState.userId, state.userId)
                && Objects.equals(currentState.requestId, state.requestId);
        if (!matches) {
            return false;
        }

        clearSignInData();
        return true;
    }

    /**
     * Not synchronized itself; callers inside this class hold the lock when they call it, which
     * keeps read-then-modify sequences atomic.
     */
    public final SignInState readSignInState() {
        SharedPreferences prefs = this.prefs;
        String userId = prefs.getString("user_id", null);
        String requestId;

        if (userId != null) {
            requestId = this.prefs.getString("request_id", null);
            if (requestId != null) {
                return new SignInState(
                        userId,
                        requestId,
                        prefs.getBoolean("awaiting_sign_in_result", false),
                        prefs.getBoolean("created_for_sign_in", false));
            }
        }

        return null;
    }

    /**
     * A cancelled result changes nothing; otherwise the preparing state is cleared when no record
     * is stored or the stored user equals userId.
     */
    public final synchronized void handleSignInResult(String userId, boolean cancelled) {
        if (cancelled) {
            return;
        }

        var currentState = readSignInState();
        if (currentState != null && !Objects.equals(currentState.userId, userId)) {
            return;
        }

        clearPreparingState();
    }

    /**
     * Keeps user_id, request_id and awaiting_sign_in_result, so readSignInState still returns a
     * record afterwards, now with createdForSignIn false.
     */
    public final synchronized void clearPreparingState() {
        SharedPreferences.Editor edit = prefs.edit();
        edit.remove("preparing_sign_in");
        edit.putBoolean("created_for_sign_in", false);
        edit.commit();
    }

    /**
     * Read-only check: first that state belongs to userId, then that the stored record has the
     * same user and request.
     */
    public final synchronized boolean matchesState(SignInState state, String userId) {
        state.getClass();

        boolean matchesUser = Objects.equals(state.userId, userId);
        if (!matchesUser) {
            return false;
        }

        SignInState currentState = readSignInState();

        boolean matches = currentState != null
                && Objects.equals(currentState.userId, state.userId)
                && Objects.equals(currentState.requestId, state.requestId);
        if (!matches) {
            return false;
        }

        return true;
    }

    /**
     * With no stored record and matches false, only the preparing state is cleared. With a record
     * for the same user, matches true returns it untouched. With matches false and the awaiting
     * flag set, only the preparing state is cleared. Any other case clears everything, e.g. stored
     * user "a" with awaiting false, called with ("a", false).
     */
    public final synchronized SignInState takeAwaitingResult(String userId, boolean matches) {
        var currentState = readSignInState();
        if (currentState == null) {
            if (!matches) {
                handleSignInResult(userId, false);
            }
            return null;
        }

        if (Objects.equals(currentState.userId, userId) && (matches || currentState.awaitingSignInResult)) {
            if (!matches) {
                handleSignInResult(userId, false);
                return null;
            }
            // State matched
            return currentState;
        } else {
            // Mismatch!
            clearSignInData();
        }

        return null;
    }

    /**
     * Despite the name, this tests awaiting_sign_in_result, not created_for_sign_in; it returns
     * the stored record only for the same user with that flag set.
     */
    public final synchronized SignInState getCreatedForSignIn(String userId) {
        var currentState = readSignInState();

        boolean matches = currentState != null
                && Objects.equals(currentState.userId, userId)
                && currentState.awaitingSignInResult;
        if (!matches) {
            return null;
        }

        return currentState;
    }
}

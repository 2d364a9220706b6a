package unnamed;

import android.util.Log;

import com.firebase.ui.auth.ui.idp.AuthMethodPickerActivity;
import com.google.android.gms.tasks.OnFailureListener;

/**
 * Failure listener whose kind picks the handling. Kind 0 logs a failed Google ID token sign-in,
 * and kind 1 ignores the failure. Any other kind reports it unless it is a
 * FirestoreSignInException with code -13010.
 */
public final class FailureHandler implements OnFailureListener {

    public final int kind;

    public FailureHandler(int i) {
        this.kind = i;
    }

    private final void ignore(Exception e) {}

    @Override
    public final void onFailure(Exception e) {
        switch (this.kind) {
            case 0:
                AuthMethodPickerActivity.a companion = AuthMethodPickerActivity.h;
                e.getClass();
                Log.e("AuthMethodPickerActivity", "Failed to sign in with Google ID token", e);
                return;
            case 1:
                break;
            default:
                e.getClass();
                if (e instanceof FirestoreSignInException && ((FirestoreSignInException) e).code == -13010) {
                    break;
                }
                ErrorReporter reporter = ErrorReporter.INSTANCE;
                ErrorReporter.recordUnexpectedWithDefaults("SaveFirestoreService.uploadCvForHosting", "orphaned_upload_delete_failed", e, null, 24);
                break;
        }
    }
}

package unnamed;

import android.util.Log;

import com.google.android.gms.tasks.OnFailureListener;
import com.google.firebase.storage.StorageException;

/**
 * Failure listener whose kind picks the handling. Kind 0 logs a failed Google ID token sign-in,
 * and kind 1 ignores the failure. Any other kind reports it unless it is a
 * StorageException with code -13010 (the object is already gone).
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
                e.getClass();
                Log.e("AuthMethodPickerActivity", "Failed to sign in with Google ID token", e);
                return;
            case 1:
                break;
            default:
                e.getClass();
                if (e instanceof StorageException && ((StorageException) e).getErrorCode() == -13010) {
                    break;
                }
                ErrorReporter2 reporter = ErrorReporter2.INSTANCE;
                ErrorReporter2.recordUnexpectedWithDefaults("SaveFirestoreService.uploadCvForHosting", "orphaned_upload_delete_failed", e, null, 24);
                break;
        }
    }
}

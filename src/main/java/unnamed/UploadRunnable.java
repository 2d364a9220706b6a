/*
 * Uploads a local file to Firebase Storage with the given content type and reports the outcome
 * through callbacks. If the file is missing, run() records an expected error under the tag and
 * posts the error callback to the main thread. Otherwise it starts putFile with the content type
 * as metadata. On success it runs the success callback and then the progress callback; on failure
 * it records an unexpected error and runs the error callback. An exception thrown while setting up
 * the upload is recorded, and both the error and success callbacks are posted to the main thread.
 */
package unnamed;

import android.net.Uri;

import com.google.android.gms.tasks.TaskExecutors;
import com.google.firebase.storage.StorageMetadata;
import com.google.firebase.storage.StorageReference;

import java.io.File;

import kotlin.Unit;
import kotlin.collections.MapsKt;
import kotlin.jvm.functions.Function0;

public final class UploadRunnable implements Runnable {
    public final File file;
    public final String tag;
    public final StorageReference storage;
    public final String contentType;
    public final Function0<Unit> errorCallback;
    public final Function0<Unit> successCallback;
    public final Function0<Unit> progressCallback;

    public UploadRunnable(File file, String str, StorageReference storageReference, String str2, Function0<Unit> invokable, Function0<Unit> invokable2, Function0<Unit> invokable3) {
        this.file = file;
        this.tag = str;
        this.storage = storageReference;
        this.contentType = str2;
        this.errorCallback = invokable;
        this.successCallback = invokable2;
        this.progressCallback = invokable3;
    }

    @Override
    public final void run() {
        File file = this.file;
        String tag = this.tag;
        StorageReference storageReference = this.storage;
        String str = this.contentType;
        Function0<Unit> errorCallback = this.errorCallback;
        Function0<Unit> successCallback = this.successCallback;

        try {
            if (!file.exists()) {
                ErrorReporter2.recordExpected(ErrorReporter2.INSTANCE, RetryReason.USER_FLOW_EXPECTED, tag, "file_does_not_exist", MapsKt.emptyMap(), 48);
                // Posting keeps the callback on the main thread, whichever thread run() was called
                // on.
                TaskExecutors.MAIN_THREAD.execute(() -> runBoth(errorCallback, null));
                return;
            }

            Uri fileUri = Uri.fromFile(file);
            StorageMetadata metadata = new StorageMetadata.Builder().setContentType(str).build();
            // Task listeners added without an executor run on the main thread, so these callbacks
            // need no explicit posting.
            storageReference.putFile(fileUri, metadata)
                    .addOnSuccessListener(snapshot -> runBoth(successCallback, this.progressCallback))
                    .addOnFailureListener(exception -> {
                        ErrorReporter2.recordUnexpectedWithDefaults(tag, "upload_failed", exception, null, 24);
                        runBoth(errorCallback, null);
                    });
        } catch (Exception exception) {
            ErrorReporter2.recordUnexpectedWithDefaults(tag, "upload_failed", exception, null, 24);
            TaskExecutors.MAIN_THREAD.execute(() -> runBoth(errorCallback, successCallback));
        }
    }

    /**
     * Runs first, then second, and skips either one if it is null; for example,
     * runBoth(errorCallback, null) runs only the error callback.
     */
    private static void runBoth(Function0<Unit> first, Function0<Unit> second) {
        if (first != null) {
            first.invoke();
        }
        if (second != null) {
            second.invoke();
        }
    }
}

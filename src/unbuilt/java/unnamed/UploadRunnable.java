package unnamed;

import android.net.Uri;

import com.google.android.gms.tasks.TaskExecutors;

import java.io.File;

public final class UploadRunnable implements Runnable {
    public final File file;
    public final String tag;
    public final StorageReference storage;
    public final String contentType;
    public final Invokable errorCallback;
    public final Invokable successCallback;
    public final Invokable progressCallback;

    public UploadRunnable(File file, String str, StorageReference storageReference, String str2, Invokable invokable, Invokable invokable2, Invokable invokable3) {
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
        Invokable errorCallback = this.errorCallback;
        Invokable successCallback = this.successCallback;

        UploadTask task;

        try {
            if (!file.exists()) {
                ErrorReporter2.recordExpected(ErrorReporter2.INSTANCE, RetryReason.USER_FLOW_EXPECTED, tag, "file_does_not_exist", DefaultFieldSpec.INSTANCE, 48);
                TaskExecutors.MAIN_THREAD.execute(new MainThreadTask(2, errorCallback, successCallback));
                return;
            }

            Uri fileUri = Uri.fromFile(file);
            CallbackAdapter2 adapter = new CallbackAdapter2(25);
            adapter.setContentType(str);

            StorageMetadata metadata = adapter.snapshot();
            Checks.checkArgument("uri cannot be null", fileUri != null);
            task = new ResumableUploadTask(storageReference, metadata, fileUri);
            task.start();
        } catch (Exception exception) {
            ErrorReporter2.recordUnexpectedWithDefaults(tag, "upload_failed", exception, null, 24);
            TaskExecutors.MAIN_THREAD.execute(new MainThreadTask(2, errorCallback, successCallback));
            return;
        }

        CompletionHandlerBuilder builder = new CompletionHandlerBuilder(9, this.progressCallback);
        task.onSuccess.addListener(null, null, new ResultCallback4(builder, 18));
        task.onProgress.addListener(null, null, new ProgressListener(1, tag, errorCallback));
        task.onFailure.addListener(null, null, new FailureListener(0, successCallback));
    }
}

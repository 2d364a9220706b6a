// Stand-in for Firebase Cloud Storage's StorageReference: one stored file on this device.
package com.google.firebase.storage;

import android.net.Uri;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.file.Files;

public class StorageReference {
    private final FirebaseStorage storage;
    private final String path;

    StorageReference(FirebaseStorage storage, String path) {
        this.storage = storage;
        this.path = path.startsWith("/") ? path.substring(1) : path;
    }

    private File file() {
        return new File(storage.root, path);
    }

    /**
     * Ignores the metadata, which Cloud Storage keeps with the object, and writes before
     * returning, so the task is already finished.
     */
    public UploadTask putBytes(byte[] bytes, StorageMetadata metadata) {
        try {
            write(new java.io.ByteArrayInputStream(bytes));
            return new UploadTask(Tasks.forResult(new UploadTask.TaskSnapshot()));
        } catch (IOException e) {
            return new UploadTask(Tasks.forException(new StorageException(StorageException.ERROR_UNKNOWN, e)));
        }
    }

    public UploadTask putFile(Uri uri, StorageMetadata metadata) {
        // Reads the URI's path as a local file, so a content URI, which the library opens through
        // the content resolver, fails here with ERROR_UNKNOWN.
        try (InputStream in = Files.newInputStream(new File(uri.getPath()).toPath())) {
            write(in);
            return new UploadTask(Tasks.forResult(new UploadTask.TaskSnapshot()));
        } catch (IOException e) {
            return new UploadTask(Tasks.forException(new StorageException(StorageException.ERROR_UNKNOWN, e)));
        }
    }

    private void write(InputStream in) throws IOException {
        File target = file();
        target.getParentFile().mkdirs();
        try (OutputStream out = new FileOutputStream(target)) {
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) > 0; ) out.write(buffer, 0, n);
        }
    }

    public Task<Void> delete() {
        File target = file();
        if (!target.isFile()) return Tasks.forException(StorageException.notFound());
        if (!target.delete()) return Tasks.forException(new StorageException(StorageException.ERROR_UNKNOWN, null));
        return Tasks.forResult(null);
    }

    /** The stored file's bytes, refused when larger than maxDownloadSizeBytes. */
    public Task<byte[]> getBytes(long maxDownloadSizeBytes) {
        File target = file();
        if (!target.isFile()) return Tasks.forException(StorageException.notFound());
        if (target.length() > maxDownloadSizeBytes) return Tasks.forException(new StorageException(StorageException.ERROR_UNKNOWN, null));
        try {
            return Tasks.forResult(Files.readAllBytes(target.toPath()));
        } catch (IOException e) {
            return Tasks.forException(new StorageException(StorageException.ERROR_UNKNOWN, e));
        }
    }

    /** The stored file's own address on this device. */
    public Task<Uri> getDownloadUrl() {
        File target = file();
        if (!target.isFile()) return Tasks.forException(StorageException.notFound());
        return Tasks.forResult(Uri.fromFile(target));
    }
}

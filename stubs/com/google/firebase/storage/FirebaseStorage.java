// Stand-in for Firebase Cloud Storage: keeps the stored files on this device, under the app's files dir.
package com.google.firebase.storage;

import com.google.firebase.FirebaseApp;
import java.io.File;

public class FirebaseStorage {
    private static FirebaseStorage instance;
    private final FirebaseApp app = FirebaseApp.getInstance();
    final File root;

    private FirebaseStorage(File root) {
        this.root = root;
    }

    public static synchronized FirebaseStorage getInstance() {
        if (instance == null || instance.app != FirebaseApp.getInstance()) instance = new FirebaseStorage(new File(FirebaseApp.getInstance().getApplicationContext().getFilesDir(), "firebase-storage"));
        return instance;
    }

    public StorageReference getReference() {
        return new StorageReference(this, "");
    }

    public StorageReference getReference(String path) {
        return new StorageReference(this, path);
    }

    /** Shipped name of getReference(String). */
    public StorageReference a(String path) {
        return getReference(path);
    }
}

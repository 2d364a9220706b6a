// Stand-in for Firebase Cloud Storage: keeps the stored files on this device, under the app's files dir.
package com.google.firebase.storage;

import com.google.firebase.FirebaseApp;
import java.io.File;

public class FirebaseStorage {
    private static FirebaseStorage instance;
    private final FirebaseApp app;
    final File root;

    private FirebaseStorage(FirebaseApp app, File root) {
        this.app = app;
        this.root = root;
    }

    public static FirebaseStorage getInstance() {
        // The app is found before taking the lock: finding it can wait for an application being created, which may ask for this instance itself.
        FirebaseApp app = FirebaseApp.getInstance();
        synchronized (FirebaseStorage.class) {
            if (instance == null || instance.app != app) instance = new FirebaseStorage(app, new File(app.getApplicationContext().getFilesDir(), "firebase-storage"));
            return instance;
        }
    }

    public StorageReference getReference() {
        return new StorageReference(this, "");
    }

    public StorageReference getReference(String path) {
        return new StorageReference(this, path);
    }
}

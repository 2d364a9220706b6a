// Stand-in for Firebase Firestore's DocumentReference: reads and writes one document on this device.
package com.google.firebase.firestore;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import java.util.Collections;
import java.util.Map;

public class DocumentReference {
    final FirebaseFirestore firestore;
    final String path;

    DocumentReference(FirebaseFirestore firestore, String path) {
        this.firestore = firestore;
        this.path = path;
    }

    public String getId() {
        return path.substring(path.lastIndexOf('/') + 1);
    }

    public String getPath() {
        return path;
    }

    public CollectionReference collection(String collectionPath) {
        return new CollectionReference(firestore, path + "/" + collectionPath);
    }

    DocumentSnapshot snapshotNow() {
        return new DocumentSnapshot(this, firestore.store.read(path));
    }

    public Task<DocumentSnapshot> get() {
        return Tasks.forResult(snapshotNow());
    }

    /** Every source is this device. */
    public Task<DocumentSnapshot> get(Source source) {
        return get();
    }

    public Task<Void> set(Object data) {
        return write(LocalStore.Kind.SET, data);
    }

    public Task<Void> set(Object data, SetOptions options) {
        return write(options.merge ? LocalStore.Kind.MERGE : LocalStore.Kind.SET, data);
    }

    /** Keys are field paths ("a.b"); fails with NOT_FOUND when the document does not exist. */
    public Task<Void> update(Map<String, Object> data) {
        return write(LocalStore.Kind.UPDATE, data);
    }

    public Task<Void> delete() {
        return write(LocalStore.Kind.DELETE, null);
    }

    @SuppressWarnings("unchecked")
    private Task<Void> write(LocalStore.Kind kind, Object data) {
        // The library also accepts plain objects and converts their properties; here anything but
        // a Map throws.
        if (kind != LocalStore.Kind.DELETE && !(data instanceof Map)) {
            throw new IllegalArgumentException("Only maps can be written to a document in this stand-in");
        }
        try {
            firestore.store.commit(Collections.singletonList(new LocalStore.Write(path, kind, (Map<String, ?>) data)));
            // The task is already complete when returned, while the library's completes only once
            // the server confirms the write.
            return Tasks.forResult(null);
        } catch (FirebaseFirestoreException e) {
            return Tasks.forException(e);
        }
    }

    /** Called on the main thread now and after every write to this document. */
    public ListenerRegistration addSnapshotListener(EventListener<DocumentSnapshot> listener) {
        return firestore.store.listen(firestore, path, listener);
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof DocumentReference && ((DocumentReference) o).firestore == firestore && ((DocumentReference) o).path.equals(path);
    }

    @Override
    public int hashCode() {
        return path.hashCode();
    }
}

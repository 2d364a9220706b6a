// Stand-in for Firebase Firestore's WriteBatch: writes applied all together or not at all.
package com.google.firebase.firestore;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class WriteBatch {
    private final FirebaseFirestore firestore;
    private final List<LocalStore.Write> writes = new ArrayList<>();

    WriteBatch(FirebaseFirestore firestore) {
        this.firestore = firestore;
    }

    public WriteBatch set(DocumentReference ref, Map<String, ?> data) {
        writes.add(new LocalStore.Write(ref.path, LocalStore.Kind.SET, data));
        return this;
    }

    public WriteBatch set(DocumentReference ref, Map<String, ?> data, SetOptions options) {
        writes.add(new LocalStore.Write(ref.path, options.merge ? LocalStore.Kind.MERGE : LocalStore.Kind.SET, data));
        return this;
    }

    public WriteBatch update(DocumentReference ref, Map<String, ?> data) {
        writes.add(new LocalStore.Write(ref.path, LocalStore.Kind.UPDATE, data));
        return this;
    }

    public WriteBatch delete(DocumentReference ref) {
        writes.add(new LocalStore.Write(ref.path, LocalStore.Kind.DELETE, null));
        return this;
    }

    public Task<Void> commit() {
        try {
            // Can run again, replaying the same writes; Firestore's batch throws
            // IllegalStateException once commit has been called.
            firestore.store.commit(writes);
            return Tasks.forResult(null);
        } catch (FirebaseFirestoreException e) {
            return Tasks.forException(e);
        }
    }
}

// Stand-in for Firebase Firestore's Transaction: reads now, writes applied together when the function returns.
package com.google.firebase.firestore;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class Transaction {
    public interface Function<TResult> {
        TResult apply(Transaction transaction) throws FirebaseFirestoreException;
    }

    private final FirebaseFirestore firestore;
    final List<LocalStore.Write> writes = new ArrayList<>();

    Transaction(FirebaseFirestore firestore) {
        this.firestore = firestore;
    }

    public DocumentSnapshot get(DocumentReference ref) {
        // Reads the stored document even after this transaction's writes; Firestore fails a read
        // that follows a write.
        return ref.snapshotNow();
    }

    public Transaction set(DocumentReference ref, Map<String, ?> data) {
        writes.add(new LocalStore.Write(ref.path, LocalStore.Kind.SET, data));
        return this;
    }

    public Transaction set(DocumentReference ref, Map<String, ?> data, SetOptions options) {
        writes.add(new LocalStore.Write(ref.path, options.merge ? LocalStore.Kind.MERGE : LocalStore.Kind.SET, data));
        return this;
    }

    public Transaction update(DocumentReference ref, Map<String, ?> data) {
        writes.add(new LocalStore.Write(ref.path, LocalStore.Kind.UPDATE, data));
        return this;
    }

    public Transaction delete(DocumentReference ref) {
        writes.add(new LocalStore.Write(ref.path, LocalStore.Kind.DELETE, null));
        return this;
    }
}

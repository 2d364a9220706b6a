// Stand-in for Firebase Firestore's Query: the documents of one collection on this device, in id order.
package com.google.firebase.firestore;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import java.util.ArrayList;
import java.util.List;

public class Query {
    final FirebaseFirestore firestore;
    final String collectionPath;
    private final int limit;

    Query(FirebaseFirestore firestore, String collectionPath, int limit) {
        this.firestore = firestore;
        this.collectionPath = collectionPath;
        this.limit = limit;
    }

    public Query limit(long limit) {
        // Any number is accepted here; Firestore throws IllegalArgumentException for a limit below
        // one.
        return new Query(firestore, collectionPath, (int) limit);
    }

    public Task<QuerySnapshot> get() {
        List<DocumentSnapshot> documents = new ArrayList<>();
        for (String path : firestore.store.list(collectionPath, limit)) {
            documents.add(new DocumentReference(firestore, path).snapshotNow());
        }
        return Tasks.forResult(new QuerySnapshot(documents));
    }
}

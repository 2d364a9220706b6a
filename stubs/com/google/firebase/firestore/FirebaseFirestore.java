// Stand-in for Firebase Firestore: keeps documents on this device (see LocalStore).
package com.google.firebase.firestore;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.FirebaseApp;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public class FirebaseFirestore {
    private static FirebaseFirestore instance;
    private final FirebaseApp app;
    private static final Executor transactionExecutor = Executors.newSingleThreadExecutor();
    final LocalStore store;

    private FirebaseFirestore(FirebaseApp app, LocalStore store) {
        this.app = app;
        this.store = store;
        store.attach(this);
    }

    public static FirebaseFirestore getInstance() {
        // The app is found before taking the lock: finding it can wait for an application being created, which may ask for this instance itself.
        FirebaseApp app = FirebaseApp.getInstance();
        synchronized (FirebaseFirestore.class) {
            if (instance == null || instance.app != app) instance = new FirebaseFirestore(app, new LocalStore(app.getApplicationContext()));
            return instance;
        }
    }

    public CollectionReference collection(String collectionPath) {
        return new CollectionReference(this, collectionPath);
    }

    /** Shipped name: the collection of user documents, "users". */
    public CollectionReference a() {
        return collection("users");
    }

    public WriteBatch batch() {
        return new WriteBatch(this);
    }

    /** Runs the function on a background thread; its reads and writes form one atomic step. */
    public <T> Task<T> runTransaction(Transaction.Function<T> function) {
        // The function runs once here, holding the store's lock throughout; Firestore may run it
        // several times when documents it read change underneath.
        return Tasks.call(transactionExecutor, () -> {
            synchronized (store) {
                Transaction transaction = new Transaction(this);
                T result = function.apply(transaction);
                store.commit(transaction.writes);
                return result;
            }
        });
    }
}

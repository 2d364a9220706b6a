// Stand-in for Firebase Firestore's EventListener: receives snapshots, or the error that stopped them.
package com.google.firebase.firestore;

public interface EventListener<T> {
    void onEvent(T value, FirebaseFirestoreException error);
}

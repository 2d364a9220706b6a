// Stand-in for Firebase Firestore's SnapshotMetadata: local documents have no pending writes and come from no cache.
package com.google.firebase.firestore;

public class SnapshotMetadata {
    static final SnapshotMetadata LOCAL = new SnapshotMetadata();

    public boolean hasPendingWrites() {
        // Firestore gives true for unsent writes.
        return false;
    }

    public boolean isFromCache() {
        return false;
    }
}

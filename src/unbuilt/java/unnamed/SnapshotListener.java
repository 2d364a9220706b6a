/*
 * Listens for snapshot events on one query of a repository. Under the repository's lock it drops
 * events whose key is no longer current. An error bumps cacheVersion, clears the registration, may
 * invalidate the query path and is reported by code. Data is handed to applyResultIfCurrent.
 */
package unnamed;

import java.util.Collections;
import java.util.Map;

public final class SnapshotListener implements SnapshotCallback {

    public final CvFirestoreRepository owner;
    public final QueryKey query;

    public SnapshotListener(CvFirestoreRepository owner, QueryKey key) {
        this.owner = owner;
        this.query = key;
    }

    @Override
    public final void onEvent(Object obj, FirestoreError firestoreError) {
        CvFirestoreRepository owner = this.owner;
        QueryKey key = this.query;
        SnapshotData snapshotData = (SnapshotData) obj;
        // Locking the owner makes the key check and the state changes below a single step for any
        // code that also locks the owner.
        synchronized (owner) {
            // Events for a listener that is no longer current are ignored.
            if (key.equals(owner.currentKey())) {
                if (firestoreError != null) {
                    owner.cacheVersion++;
                    owner.listenerRegistration = null;
                    // Invalidation only happens when the repository is not using its cache and the
                    // code is PERMISSION_DENIED or UNAUTHENTICATED.
                    if (!owner.useCache && HexEncoder.setOf(new ErrorCode[]{ErrorCode.PERMISSION_DENIED, ErrorCode.UNAUTHENTICATED}).contains(firestoreError.code)) {
                        owner.onInvalidate.invoke(key.path());
                    }
                    // The branch follows the code's ordinal. Ordinal 1 is not reported, 4 and 14
                    // are recorded as expected transient network failures, and every other ordinal
                    // is recorded as unexpected.
                    switch (firestoreError.code.ordinal()) {
                        case 1:
                            break;
                        default: {
                            ErrorReporter2 reporter = ErrorReporter2.INSTANCE;
                            Map map = Collections.singletonMap("code", firestoreError.code.name());
                            ErrorReporter2.recordUnexpected("LoadFirestoreService.initSnapshotListener", "snapshot_listener_failed", firestoreError, map, 16);
                            break;
                        }
                        case 4:
                        case 14: {
                            ErrorReporter2 reporter = ErrorReporter2.INSTANCE;
                            RetryReason reason = RetryReason.NETWORK_TRANSIENT;
                            Map map = Collections.singletonMap("code", firestoreError.code.name());
                            ErrorReporter2.recordExpected(reporter, reason, "LoadFirestoreService.initSnapshotListener", "snapshot_listener_failed", map, 48);
                            break;
                        }
                    }
                } else {
                    owner.applyResultIfCurrent(snapshotData, key);
                }
                return;
            }
        }
    }
}

/*
 * Converts a rollouts state into RolloutEntry records and hands them to the store. Entries are
 * merged under a lock on the store's state, and when the merge reports a change, a snapshot of the
 * stored list goes to the dispatcher's executor; a debug line is logged afterward.
 */
package unnamed;

import android.util.Log;

import java.util.ArrayList;
import java.util.List;

public final class CrashlyticsRolloutsUpdater {
    public final RolloutsStore persistence;

    public CrashlyticsRolloutsUpdater(RolloutsStore persistence) {
        this.persistence = persistence;
    }

    public final void updateRollouts(RolloutsState rolloutsState) {
        RolloutsStore store = this.persistence;
        Iterable assignments = rolloutsState.assignments;
        ArrayList entries = new ArrayList<>(CollectionUtils.capacityOf(assignments, 10));
        // Every assignment is cast to RolloutAssignment, so any other type throws
        // ClassCastException.
        for (Assignment assignment : (Iterable<Assignment>) assignments) {
            String rolloutId = ((RolloutAssignment) assignment).rolloutId;
            RolloutAssignment rolloutAssignment = (RolloutAssignment) assignment;
            String parameterKey = rolloutAssignment.parameterKey;
            String variantId = rolloutAssignment.variantId;
            String parameterValue = rolloutAssignment.parameterValue;
            long templateVersion = rolloutAssignment.templateVersion;
            RolloutLimit limit = RolloutLimits.DEFAULT;
            // Variant ids longer than 256 characters keep only their first 256; a 300-character id
            // loses its last 44.
            if (variantId.length() > 256) {
                variantId = variantId.substring(0, 256);
            }
            entries.add(new RolloutEntry(rolloutId, parameterKey, variantId, parameterValue, templateVersion));
        }
        ListUtils state = (ListUtils) store.state;
        synchronized (state) {
            if (((ListUtils) store.state).mergeEntries(entries)) {
                // The snapshot is taken inside the lock, so the queued task gets the list as this
                // merge left it.
                List storeListSnapshot = ((ListUtils) store.state).getStoredListSnapshot();
                ((Dispatcher) store.dispatcher).executor.execute(new DispatchRunnable5(11, store, storeListSnapshot));
            }
        }

        if (Log.isLoggable("FirebaseCrashlytics", 3)) {
            Log.d("FirebaseCrashlytics", "Updated Crashlytics Rollout State", null);
        }
    }
}

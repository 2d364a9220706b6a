/*
 * Snapshot of a document returned by a query, whose data must be present. getDataMap checks that
 * the default timestamp behavior is non-null, takes the parent's map and rejects null through
 * checkArgument. getData reuses that path and repeats the null check.
 */
package unnamed;

import com.google.firebase.firestore.FirebaseFirestore;

import java.util.HashMap;
import java.util.Map;

public final class FirestoreQueryDocumentSnapshot extends SnapshotData {
    public FirestoreQueryDocumentSnapshot(FirebaseFirestore firestore, DocumentKey documentKey, EvalContext evalContext, boolean firstFlag, boolean secondFlag) {
        super(firestore, documentKey, evalContext, firstFlag, secondFlag);
    }

    @Override
    public HashMap<String, Object> getDataMap() {
        NullChecks.requireNonNull(TimestampBehavior.DEFAULT, "Provided serverTimestampBehavior value must not be null.");
        // The parent's result is cast to HashMap, so any other Map type fails here before the null
        // check.
        HashMap<String, Object> dataMap = (HashMap<String, Object>)super.getDataMap();
        MiscUtils.checkArgument(dataMap != null, "Data in a QueryDocumentSnapshot should be non-null");
        return dataMap;
    }

    @Override
    public Map<String, Object> getData() {
        HashMap<String, Object> dataMap = this.getDataMap();
        MiscUtils.checkArgument(dataMap != null, "Data in a QueryDocumentSnapshot should be non-null");
        return dataMap;
    }
}

/*
 * Holds one batch of document mutations with its id, local write time and a separate list of base
 * mutations, and replays them onto a single document. applyToDocument first runs the base
 * mutations and then the batch's own mutations, in list order. Only mutations whose key equals the
 * context key are applied, and each one receives the document returned by the one before.
 * Equality, hashing and toString all cover the same four fields.
 */
package unnamed;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

import com.google.firebase.Timestamp;

public final class MutationBatch {
    public final int batchId;
    public final Timestamp localWriteTime;
    public final ArrayList baseMutations;
    public final List mutations;

    /**
     * A batch must hold at least one mutation, so an empty list throws. baseMutations is not
     * checked and may be empty.
     */
    public MutationBatch(int batchId, Timestamp localWriteTime, ArrayList baseMutations, List mutations) {
        if (mutations.isEmpty()) {
            throw new IllegalArgumentException("Cannot create an empty mutation batch");
        }
        this.batchId = batchId;
        this.localWriteTime = localWriteTime;
        this.baseMutations = baseMutations;
        this.mutations = mutations;
    }

    public final Object applyToDocument(EvalContext context, Object document) {
        int baseIndex = 0;
        int index = 0;

        // writeTime is assigned before the first loop's exit test, so it holds localWriteTime even
        // when there are no base mutations, and the second loop relies on that.
        Timestamp writeTime;
        while (true) {
            ArrayList base = this.baseMutations;
            int size = base.size();
            writeTime = this.localWriteTime;
            if (baseIndex >= size) {
                break;
            }
            DocumentMutation mutation = (DocumentMutation) base.get(baseIndex);
            // A mutation for a different key is skipped, and the document passes through
            // unchanged.
            if (mutation.key.equals(context.key)) {
                document = mutation.applyToLocalView(context, document, writeTime);
            }
            baseIndex++;
        }

        while (true) {
            List list = this.mutations;
            if (index >= list.size()) {
                // If no mutation matches the key, the input document is returned as it was given.
                return document;
            }
            DocumentMutation mutation = (DocumentMutation) list.get(index);
            if (mutation.key.equals(context.key)) {
                document = mutation.applyToLocalView(context, document, writeTime);
            }
            index++;
        }
    }

    /**
     * Collects keys from the main mutations only, not from the base mutations. A key touched twice
     * appears once.
     */
    public final HashSet getKeys() {
        HashSet set = new HashSet();
        for (DocumentMutation mutation : (List<DocumentMutation>) this.mutations) {
            set.add(mutation.key);
        }
        return set;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (o == null) return false;
        Class type = o.getClass();
        if (MutationBatch.class != type) return false;
        MutationBatch batch = (MutationBatch) o;
        return this.batchId == batch.batchId
                && this.localWriteTime.equals(batch.localWriteTime)
                && this.baseMutations.equals(batch.baseMutations)
                && this.mutations.equals(batch.mutations);
    }

    @Override
    public final int hashCode() {
        // Combines the fields with multiplier 31 in the order batchId, write time, base mutations,
        // mutations, in the same way as equals.
        int h = this.batchId * 31;
        int h1 = (this.localWriteTime.hashCode() + h) * 31;
        int h2 = (this.baseMutations.hashCode() + h1) * 31;
        return this.mutations.hashCode() + h2;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("MutationBatch(batchId=");
        sb.append(this.batchId);
        sb.append(", localWriteTime=");
        sb.append(this.localWriteTime);
        sb.append(", baseMutations=");
        sb.append(this.baseMutations);
        sb.append(", mutations=");
        return sb.append(this.mutations).append(')').toString();
    }
}

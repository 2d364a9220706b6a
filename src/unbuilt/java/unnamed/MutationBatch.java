package unnamed;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

public final class MutationBatch {
    public final int batchId;
    public final DateValue localWriteTime;
    public final ArrayList baseMutations;
    public final List mutations;

    public MutationBatch(int batchId, DateValue localWriteTime, ArrayList baseMutations, List mutations) {
        // An empty mutations list is rejected. baseMutations may be empty.
        ByteStringUtils.checkArgument(!mutations.isEmpty(), "Cannot create an empty mutation batch");
        this.batchId = batchId;
        this.localWriteTime = localWriteTime;
        this.baseMutations = baseMutations;
        this.mutations = mutations;
    }

    /**
     * Base mutations run first, then the batch mutations, each in list order. Only mutations whose
     * key equals context.a are applied. Each result feeds the next call, so reordering the loops
     * changes the final document.
     */
    public final jx3 applyToDocument(EvalContext context, jx3 document) {
        int baseIndex = 0;
        int index = 0;

        DateValue writeTime;
        while (true) {
            ArrayList base = this.baseMutations;
            int size = base.size();
            // This is assigned before the exit check, so it is set even when baseMutations is
            // empty. The second loop depends on it.
            writeTime = this.localWriteTime;
            if (baseIndex >= size) {
                break;
            }
            kx6 mutation = (kx6) base.get(baseIndex);
            if (mutation.a.equals(context.a)) {
                document = mutation.a(context, document, writeTime);
            }
            baseIndex++;
        }

        while (true) {
            List list = this.mutations;
            if (index >= list.size()) {
                return document;
            }
            kx6 mutation = (kx6) list.get(index);
            if (mutation.a.equals(context.a)) {
                document = mutation.a(context, document, writeTime);
            }
            index++;
        }
    }

    /**
     * Only the batch mutations count, not base mutations. Repeated keys collapse into one entry.
     */
    public final HashSet getKeys() {
        HashSet set = new HashSet();
        for (kx6 mutation : (List<kx6>) this.mutations) {
            set.add(mutation.a);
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
        // Uses the same four fields as equals, in a 31-multiplier chain. For example, batchId 2
        // starts at 62.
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
        return MiscUtils.appendListWithSeparator(sb, this.mutations, ')');
    }
}

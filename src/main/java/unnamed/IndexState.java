/*
 * Immutable value pairing a sequence number with a non-null IndexOffset, whose equality and
 * hashing both cover the two fields.
 */
package unnamed;

public final class IndexState {
    public final IndexOffset offset;
    public final long sequenceNumber;

    public IndexState(long j, IndexOffset offset) {
        this.sequenceNumber = j;
        // The offset is rejected early so that equals and hashCode can dereference it without
        // checks.
        if (offset == null) {
            throw new NullPointerException("Null offset");
        }
        this.offset = offset;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj instanceof IndexState) {
            IndexState indexOffset = (IndexState) obj;
            if (this.sequenceNumber == indexOffset.sequenceNumber && this.offset.equals(indexOffset.offset)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        long j = this.sequenceNumber;
        // The long is folded by XOR-ing its high 32 bits into its low 32 bits. The result is mixed
        // with the constant 1000003, multiplied by it with int overflow allowed, and then XOR-ed
        // with the offset's hash.
        return ((((int) (j ^ (j >>> 32))) ^ 1000003) * 1000003) ^ this.offset.hashCode();
    }

    @Override
    public final String toString() {
        return "IndexState{sequenceNumber=" + this.sequenceNumber + ", offset=" + this.offset + "}";
    }
}

/*
 * Walks the segmented table held by an sk6, going from the last segment and last bucket down to
 * the first and following each bucket's chain. One entry is always prepared ahead in nextExported,
 * so hasNext only checks it, and next hands it out before advancing again. kind selects keys,
 * values or whole entries, and remove deletes the last returned key through the owner.
 */
package unnamed;

import java.util.Iterator;
import java.util.concurrent.atomic.AtomicReferenceArray;

public final class SegmentIterator implements Iterator {
    public final sk6 owner;
    public int segmentIndex;
    public int entryIndex;
    public hk6 currentSegment;
    public AtomicReferenceArray table;
    public fk6 nextEntry;
    public rk6 nextExported;
    public rk6 lastReturned;
    public final int kind;

    public SegmentIterator(sk6 owner, int kind) {
        this.kind = kind;
        this.owner = owner;
        // An entryIndex of -1 means no bucket is left in the current table, so the first advance
        // moves straight to a segment.
        this.segmentIndex = owner.c.length - 1;
        this.entryIndex = -1;
        advanceSegment();
    }

    /**
     * Clears the prepared entry, then tries the rest of the current chain and the current table's
     * remaining buckets. Only after that does it move down to earlier segments, skipping any whose
     * b is 0. When every segment is used up, nextExported stays null and iteration ends.
     */
    public final void advanceSegment() {
        this.nextExported = null;
        if (advanceChain() || advanceEntry()) {
            return;
        }
        while (true) {
            int i = this.segmentIndex;
            if (i < 0) {
                return;
            }
            hk6[] segments = this.owner.c;
            this.segmentIndex = i - 1;
            this.currentSegment = segments[i];
            if (this.currentSegment.b != 0) {
                this.table = this.currentSegment.e;
                this.entryIndex = this.table.length() - 1;
                if (advanceEntry()) {
                    return;
                }
            }
        }
    }

    /**
     * Prepares an export entry pairing the node's key with the fixed ck6.VALUE. It returns false
     * for a null key. The finally calls e() on the current segment on both outcomes.
     */
    public final boolean advanceTo(fk6 entry) {
        sk6 map = this.owner;
        try {
            Object key = entry.getKey();
            ck6 value = entry.getKey() == null ? null : ck6.VALUE;
            if (value == null) {
                return false;
            }
            this.nextExported = new rk6(map, key, value);
        } finally {
            this.currentSegment.e();
        }
        return true;
    }

    /**
     * Follows a() links from nextEntry until some node yields an export entry. Returns false when
     * the chain ends.
     */
    public final boolean advanceChain() {
        fk6 entry = this.nextEntry;
        if (entry == null) {
            return false;
        }
        while (true) {
            this.nextEntry = entry.a();
            fk6 following = this.nextEntry;
            if (following == null) {
                return false;
            }
            if (advanceTo(following)) {
                return true;
            }
            entry = this.nextEntry;
        }
    }

    /**
     * Scans buckets downward from entryIndex, trying each non-empty head and then its chain.
     * Returns false once the index falls below 0.
     */
    public final boolean advanceEntry() {
        while (true) {
            int i = this.entryIndex;
            if (i < 0) {
                return false;
            }
            AtomicReferenceArray entries = this.table;
            this.entryIndex = i - 1;
            this.nextEntry = (fk6) entries.get(i);
            fk6 entry = this.nextEntry;
            if (entry != null && (advanceTo(entry) || advanceChain())) {
                return true;
            }
        }
    }

    @Override // java.util.Iterator
    public final boolean hasNext() {
        return this.nextExported != null;
    }

    // kind 1 yields keys, kind 2 values, anything else whole entries.
    @Override // java.util.Iterator
    public Object next() {
        switch (this.kind) {
            case 1:
                return nextExportEntry().getKey();
            case 2:
                return nextExportEntry().getValue();
            default:
                return nextValue();
        }
    }

    @Override // java.util.Iterator
    public final void remove() {
        // Requires a next() since the previous remove. Clearing lastReturned afterwards makes a
        // second remove in a row fail this check.
        s0b.D("no calls to next() since the last call to remove()", this.lastReturned != null);
        this.owner.remove(this.lastReturned.getKey());
        this.lastReturned = null;
    }

    public final Object nextValue() {
        return nextExportEntry();
    }

    /**
     * When nothing is prepared, it reports through Logger3 and returns null. Otherwise it records
     * the entry for remove and advances before returning it, so hasNext already reflects the
     * following entry.
     */
    public final rk6 nextExportEntry() {
        rk6 pending = this.nextExported;
        if (pending == null) {
            Logger3.reportNoSuchElement();
            return null;
        }
        this.lastReturned = pending;
        advanceSegment();
        return this.lastReturned;
    }
}

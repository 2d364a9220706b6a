/*
 * Adapts two unrelated callbacks to one two-argument function, with a variant fixed by which
 * constructor ran. Variant 0 holds a Long and seven helpers, and on invoke forwards them with the
 * Composer to ZipEntryReader.read. Variant 1 is a zip extra-field visitor: the caller invokes it
 * once per extra record with the header id and data length. For the zip64 record it writes the
 * real sizes and offset into shared LongHolders, and for the NTFS record it fills timestamp
 * holders.
 */
package unnamed;

import androidx.compose.runtime.Composer;

import java.io.Serializable;

public final class ZipExtraHandler implements SuspendFunction2 {
    public final int variant;
    public final long size;
    public final Serializable value;
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;
    public final Object fifth;
    public final Object sixth;
    public final Object seventh;

    /**
     * Builds variant 0, which keeps the Long in value and size unchanged.
     */
    public ZipExtraHandler(Long l, long size, FallbackAction fallbackAction, FallbackAction fallbackAction2, pa1 third, ed5 fourth, lu2 fifth, ts9 sixth, cu2 seventh, int i) {
        this.variant = 0;
        this.value = l;
        this.size = size;
        this.first = fallbackAction;
        this.second = fallbackAction2;
        this.third = third;
        this.fourth = fourth;
        this.fifth = fifth;
        this.sixth = sixth;
        this.seventh = seventh;
    }

    /**
     * Builds variant 1. The holders are shared with the caller and are updated in place as records
     * are read from source.
     */
    public ZipExtraHandler(Flag seen, long size, LongHolder uncompressedSize, xo8 source, LongHolder compressedSize, LongHolder localHeaderOffset, TimeHolder timeHolder, TimeHolder lastAccess, TimeHolder ntfsCreate) {
        this.variant = 1;
        this.value = seen;
        this.size = size;
        this.first = uncompressedSize;
        this.second = source;
        this.third = compressedSize;
        this.fourth = localHeaderOffset;
        this.fifth = timeHolder;
        this.sixth = lastAccess;
        this.seventh = ntfsCreate;
    }

    @Override
    public final Object invoke(Object p, Object length) {
        int variant = this.variant;
        wnb unit = wnb.a;
        Object seventh = this.seventh;
        Object sixth = this.sixth;
        Object fifth = this.fifth;
        Object fourth = this.fourth;
        Object third = this.third;
        Object second = this.second;
        Object first = this.first;
        Serializable value = this.value;
        switch (variant) {
            case 0:
                Long l = (Long) value;
                FallbackAction firstAction = (FallbackAction) first;
                FallbackAction secondAction = (FallbackAction) second;
                pa1 thirdArg = (pa1) third;
                ed5 fourthArg = (ed5) fourth;
                lu2 fifthArg = (lu2) fifth;
                ts9 sixthArg = (ts9) sixth;
                cu2 seventhArg = (cu2) seventh;
                Composer composer = (Composer) p;
                ((Integer) length).getClass();
                // Variant 0 ignores the length argument beyond its cast to Integer.
                int flags = ButtonComposable.toInt(1);
                ZipEntryReader.read(l, this.size, firstAction, secondAction, thirdArg, fourthArg, fifthArg, sixthArg, seventhArg, composer, flags);
                return unit;
            default:
                Flag seen = (Flag) value;
                LongHolder uncompressedSize = (LongHolder) first;
                xo8 src = (xo8) second;
                LongHolder compressedSize = (LongHolder) third;
                LongHolder localHeaderOffset = (LongHolder) fourth;
                TimeHolder timeHolder = (TimeHolder) fifth;
                TimeHolder lastAccess = (TimeHolder) sixth;
                TimeHolder ntfsCreate = (TimeHolder) seventh;
                int headerId = (Integer) p;
                long dataSize = (Long) length;
                // Header id 1 is the zip64 extended-information record and id 10 is the NTFS
                // record. Every other id is skipped by returning unit.
                if (headerId != 1) {
                    if (headerId != 10) {
                        return unit;
                    }
                    // An NTFS record needs at least the 4 reserved bytes that src.skip(4) passes
                    // over.
                    if (dataSize < 4) {
                        ZipErrors.fail("bad zip: NTFS extra too short");
                        return null;
                    }
                    src.skip(4);
                    // The rest of the record, for example 32 bytes when dataSize is 36, is walked
                    // as attribute fields by ZipExtraFieldParser.
                    int attrsRemaining = (int) (dataSize - 4);
                    ZipUtils.readFields(src, attrsRemaining, new ZipExtraFieldParser(timeHolder, src, lastAccess, ntfsCreate));
                    return unit;
                } else if (seen.seen) {
                    ZipErrors.fail("bad zip: zip64 extra repeated");
                    return null;
                } else {
                    // The flag is set before the length check, so a short record also counts as
                    // seen.
                    seen.seen = true;
                    // A record shorter than the expected minimum in size fails. For example, size
                    // 16 with dataSize 8 fails.
                    if (dataSize < this.size) {
                        ZipErrors.fail("bad zip: zip64 extra too short");
                        return null;
                    }
                    // A value of 0xFFFFFFFF in the regular header means the real value follows here.
                    long uncompressed = uncompressedSize.value;
                    // The values are replaced in the fixed order uncompressed size, compressed
                    // size, then local header offset. Each src.i() call matches the next
                    // placeholder, so reordering these steps would assign values to the wrong
                    // fields.
                    if (uncompressed == 4294967295L) {
                        uncompressed = src.i();
                    }
                    uncompressedSize.value = uncompressed;
                    long compressed = compressedSize.value;
                    if (compressed == 4294967295L) {
                        compressed = src.i();
                    }
                    compressedSize.value = compressed;
                    // An offset that is not 0xFFFFFFFF is written back unchanged.
                    long offset = localHeaderOffset.value;
                    if (offset == 4294967295L) {
                        offset = src.i();
                    }
                    localHeaderOffset.value = offset;
                    return unit;
                }
        }
    }
}

/*
 * Keeps unknown fields in protocol buffer wire form, adds them through addField, and either writes
 * them back through writeTo or sizes them with getSerializedSize. Both walk the first count
 * tag/value pairs and take the value's type from the tag's wire type: 0 is a varint Long, 1 a
 * fixed64 Long, 2 a ByteString, 3 a nested UnknownFieldSet written as a group, and 5 a fixed32
 * Integer. Any other wire type is reported as a MalformedException. The size is cached after the
 * first full pass, so all fields should be added before it is read. equals and hashCode look only
 * at the used slots, in order.
 */
package unnamed;

import java.io.IOException;
import java.util.Arrays;

/**
 * Unknown fields kept in parallel tags/values arrays in arrival order. Each tag is (fieldNumber <<
 * 3) | wireType.
 */
public final class UnknownFieldSet {
    /**
     * EMPTY is immutable, so addField on it fails.
     */
    public static final UnknownFieldSet EMPTY = new UnknownFieldSet(0, new int[0], new Object[0], false);
    /**
     * Number of used slots. The arrays may be longer, and every method ignores slots at or past
     * count.
     */
    public int count;
    /**
     * -1 means not yet computed. addField does not reset it, so read the size only once the set is
     * complete.
     */
    public int memoizedSize = -1;
    /**
     * addField stores a field only when this is true.
     */
    public boolean mutable;
    public int[] tags;
    public Object[] values;

    /**
     * Keeps the given arrays by reference and treats the first i entries of each as fields.
     */
    public UnknownFieldSet(int i, int[] iArr, Object[] objArr, boolean z) {
        this.count = i;
        this.tags = iArr;
        this.values = objArr;
        this.mutable = z;
    }

    public static UnknownFieldSet newInstance() {
        // A mutable set starts with room for 8 fields.
        return new UnknownFieldSet(0, new int[8], new Object[8], true);
    }

    public final void writeTo(MessageWriter messageWriter) throws IOException {
        int i = 0;
        // Every write below goes through the writer's output, cast to CodedSink.
        CodedSink codedSink = (CodedSink) messageWriter.output;
        if (this.count != 0) {
            while (true) {
                int i2 = this.count;
                if (i < i2) {
                    int i3 = this.tags[i];
                    Object obj = this.values[i];
                    // Shifting out the wire type leaves the field number: tag 26 gives field 3
                    // with wire type 2.
                    int i5 = i3 >>> 3;
                    // the low three bits of a tag hold the wire type
                    switch (i3 & 7) {
                        case 0:
                            codedSink.writeVarint64(i5, ((Long) obj).longValue());
                            break;
                        case 1:
                            codedSink.writeFixed64(i5, ((Long) obj).longValue());
                            break;
                        case 2:
                            codedSink.writeBytes(i5, (ByteString) obj);
                            break;
                        // A group is written as a start tag with wire type 3, then the nested set
                        // through the same writer, then an end tag with wire type 4.
                        case 3:
                            codedSink.writeTag(i5, 3);
                            ((UnknownFieldSet) obj).writeTo(messageWriter);
                            codedSink.writeTag(i5, 4);
                            break;
                        case 5:
                            codedSink.writeFixed32(i5, ((Integer) obj).intValue());
                            break;
                        // Wire types 4, 6 and 7 log and stop the write, and the fields before this
                        // one stay written.
                        default:
                            Logger5.log(new MalformedException());
                            return;
                    }
                    i++;
                } else {
                    return;
                }
            }
        }
    }

    public final int getSerializedSize() {
        int size = this.memoizedSize;
        if (size != -1) {
            return size;
        }
        int size2 = 0;
        int i2 = 0;
        while (true) {
            int i3 = this.count;
            if (i2 >= i3) {
                // The size is cached only after a full pass over all fields.
                this.memoizedSize = size2;
                return size2;
            }
            int i4 = this.tags[i2];
            int i5 = i4 >>> 3;
            switch (i4 & 7) {
                case 0:
                    Long l = (Long) this.values[i2];
                    long longValue = l.longValue();
                    int numberOfLeadingZeros = Long.numberOfLeadingZeros(longValue);
                    // (352 - nlz*9) >>> 6 gives the byte length of a 32-bit varint without a loop.
                    // For field 1, the value 8 has 28 leading zeros, so (352 - 252) >>> 6 = 1. For
                    // field 16, the value 128 gives (352 - 216) >>> 6 = 2. The wire type bits are
                    // left at zero because they never change the length.
                    int numberOfLeadingZeros2 = Integer.numberOfLeadingZeros(i5 << 3);
                    // The 640 form does the same for a 64-bit value: 0 gives (640 - 576) >>> 6 = 1
                    // byte, 300 gives (640 - 495) >>> 6 = 2 bytes, and a negative value has no
                    // leading zeros and takes 640 >>> 6 = 10 bytes.
                    size = ((352 - numberOfLeadingZeros2 * 9) >>> 6) + ((640 - numberOfLeadingZeros * 9) >>> 6);
                    break;
                case 1:
                    ((Long) this.values[i2]).getClass();
                    size = ((352 - Integer.numberOfLeadingZeros(i5 << 3) * 9) >>> 6) + 8;
                    break;
                case 2:
                    ByteString byteString = (ByteString) this.values[i2];
                    int numberOfLeadingZeros3 = Integer.numberOfLeadingZeros(i5 << 3) * 9;
                    int size3 = byteString.size();
                    // Length-delimited size: the tag bytes, then the length prefix from
                    // SizeMath.varintTerm, then the bytes themselves.
                    size = ((352 - numberOfLeadingZeros3) >>> 6) + ((SizeMath.varintTerm(size3, 9, 352) >>> 6) + size3);
                    break;
                case 3:
                    int numberOfLeadingZeros4 = Integer.numberOfLeadingZeros(i5 << 3) * 9;
                    int nestedSize = ((UnknownFieldSet) this.values[i2]).getSerializedSize();
                    int tagSize = (352 - numberOfLeadingZeros4) >>> 6;
                    // start and end tag around the nested group
                    size2 = IntHelpers.sum(tagSize, tagSize, nestedSize, size2);
                    // continue skips the shared size2 += size, because the group's total was
                    // already added.
                    i2++;
                    continue;
                case 5:
                    ((Integer) this.values[i2]).getClass();
                    size = ((352 - Integer.numberOfLeadingZeros(i5 << 3) * 9) >>> 6) + 4;
                    break;
                default:
                    ErrorReporter.report(new MalformedException());
                    // Returns 0 without caching it, so a later call recomputes the size.
                    return 0;
            }
            size2 += size;
            i2++;
        }
    }

    /**
     * Appends at index count after growing the arrays. On an immutable set it calls
     * Logger4.throwUnmodifiable and stores nothing.
     */
    public final void addField(int tag, Object value) {
        if (this.mutable) {
            ensureCapacity(this.count + 1);
            int[] iArr = this.tags;
            int i = this.count;
            iArr[i] = tag;
            this.values[i] = value;
            this.count = i + 1;
            return;
        }
        Logger4.throwUnmodifiable();
    }

    /**
     * Grows only when i exceeds the current length. The new length is the larger of i and 1.5
     * times count, and at least 8. With count 8 and i 9 the arrays become 12 long; with count 0
     * and i 1 they become 8 long.
     */
    public final void ensureCapacity(int i) {
        int[] iArr = this.tags;
        if (i > iArr.length) {
            int i2 = this.count;
            int i3 = (i2 / 2) + i2;
            if (i3 >= i) {
                i = i3;
            }
            if (i < 8) {
                i = 8;
            }
            this.tags = Arrays.copyOf(iArr, i);
            this.values = Arrays.copyOf(this.values, i);
        }
    }

    /**
     * Two sets match when their counts, used tags and used values agree position by position, so
     * sets with different array capacities can still be equal.
     */
    @Override
    public final boolean equals(Object obj) {
        int i = 0;
        if (this == obj) {
            return true;
        }
        if (obj == null || !(obj instanceof UnknownFieldSet)) {
            return false;
        }
        UnknownFieldSet unknownFieldSet = (UnknownFieldSet) obj;
        int i2 = this.count;
        if (i2 != unknownFieldSet.count) {
            return false;
        }
        int[] iArr = this.tags;
        int[] iArr2 = unknownFieldSet.tags;
        int i3 = 0;
        while (i3 < i2) {
            if (iArr[i3] != iArr2[i3]) {
                return false;
            }
            i3++;
        }
        Object[] objArr = this.values;
        Object[] objArr2 = unknownFieldSet.values;
        int i4 = this.count;
        while (i < i4) {
            if (!objArr[i].equals(objArr2[i])) {
                return false;
            }
            i++;
        }
        return true;
    }

    /**
     * Folds in count, then the used tags, then the hashes of the used values, with each chain
     * starting at 17, so equal sets get equal hashes. An empty set gives (527*31 + 17)*31 + 17 =
     * 506991.
     */
    @Override
    public final int hashCode() {
        int i = this.count + 527;
        int[] iArr = this.tags;
        int i2 = 17;
        for (int i3 = 0; i3 < this.count; i3++) {
            i2 = (i2 * 31) + iArr[i3];
        }
        int i4 = ((i * 31) + i2) * 31;
        Object[] objArr = this.values;
        int i5 = this.count;
        int i6 = 17;
        for (int i7 = 0; i7 < i5; i7++) {
            i6 = (i6 * 31) + objArr[i7].hashCode();
        }
        return i4 + i6;
    }
}

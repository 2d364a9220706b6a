package unnamed;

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
     * -1 means not yet computed. addField does not reset it, so read the size only once the set is
     * complete.
     */
    public int memoizedSize = -1;

    public int count;

    public int[] tags;

    public Object[] values;

    public boolean mutable;

    public static UnknownFieldSet newMutable() {
        // A mutable set starts with room for 8 fields.
        return new UnknownFieldSet(0, new int[8], new Object[8], true);
    }

    public final int getSerializedSize() {
        int result = this.memoizedSize;
        if (result != -1) {
            return result;
        } else {
            result = 0;

            for (int i = 0; i < this.count; ++i) {
                int tag = this.tags[i];
                // For example, tag 26 gives field number 3 and wire type 2.
                int fieldNumber = tag >>> 3;
                int wireType = tag & 7;
                // Value types by wire type: 0 is a Long varint, 1 is 8 fixed bytes, 2 is a
                // BytePayload, 3 is a nested group set, 5 is 4 fixed bytes. Any other type is
                // reported and the size is 0.
                if (wireType != 0) {
                    if (wireType != 1) {
                        if (wireType != 2) {
                            if (wireType != 3) {
                                if (wireType != 5) {
                                    ErrorReporter.report(new InvalidWireTypeException());
                                    return 0;
                                }
                                result += OutputEncoder.varint32Size(fieldNumber << 3) + 4;
                            } else {
                                int size = OutputEncoder.varint32Size(fieldNumber << 3);
                                int nestedSize = ((UnknownFieldSet) this.values[i]).getSerializedSize();
                                // A group has both a start and an end tag, so the tag size counts
                                // twice.
                                result += nestedSize + (size + size);
                            }
                        } else {
                            BytePayload bytes = (BytePayload) this.values[i];
                            int tagSize = OutputEncoder.varint32Size(fieldNumber << 3);
                            int fixedSize = bytes.size();
                            result = SizeMath.addLengthDelimitedSize(fixedSize, fixedSize, tagSize, result);
                        }
                    } else {
                        result += OutputEncoder.varint32Size(fieldNumber << 3) + 8;
                    }
                } else {
                    // For example, field 1 with value 300 takes a 1-byte tag plus a 2-byte varint,
                    // 3 bytes in all.
                    long value = (Long) this.values[i];
                    int tagSize = OutputEncoder.varint32Size(fieldNumber << 3);
                    int valSize = OutputEncoder.varint64Size(value);
                    result += valSize + tagSize;
                }
            }

            this.memoizedSize = result;
            return result;
        }
    }

    public final void addField(int tag, Object value) {
        if (this.mutable) {
            this.ensureCapacity(this.count + 1);
            int index = this.count;
            this.tags[index] = tag;
            this.values[index] = value;
            this.count = index + 1;
            return;
        }
        // An immutable set rejects additions.
        Logger4.failUnsupported();
    }

    /**
     * Writes fields in stored order. An unknown wire type logs and stops, so earlier fields stay
     * written.
     */
    public final void writeTo(ResponseHandler output) throws SignInInvalidStateException {
        OutputEncoder out = (OutputEncoder) output.delegate;
        if (this.count != 0) {
            for (int i = 0; i < this.count; ++i) {
                int tag = this.tags[i];
                Object value = this.values[i];
                int wireType = tag & 7;
                int fieldNumber = tag >>> 3;
                if (wireType != 0) {
                    if (wireType != 1) {
                        if (wireType != 2) {
                            if (wireType != 3) {
                                if (wireType != 5) {
                                    Logger5.logError(new InvalidWireTypeException());
                                    return;
                                }
                                out.writeFixed32(fieldNumber, (Integer) value);
                            } else {
                                // A group is framed by a start tag of type 3 and an end tag of
                                // type 4 with the same field number.
                                out.writeTag(fieldNumber, 3);
                                ((UnknownFieldSet) value).writeTo(output);
                                out.writeTag(fieldNumber, 4);
                            }
                        } else {
                            out.writeBytes(fieldNumber, (BytePayload) value);
                        }
                    } else {
                        out.writeFixed64(fieldNumber, (Long) value);
                    }
                } else {
                    out.writeUInt64(fieldNumber, (Long) value);
                }
            }
        }
    }

    /**
     * Grows to the larger of minCapacity and 1.5 times count, never below 8. With count 8 and a
     * need of 9, it grows to 12.
     */
    public final void ensureCapacity(int minCapacity) {
        int[] currentTags = this.tags;
        if (minCapacity > currentTags.length) {
            int currentCount = this.count;
            int grown = currentCount / 2 + currentCount;
            if (grown >= minCapacity) {
                minCapacity = grown;
            }

            if (minCapacity < 8) {
                minCapacity = 8;
            }

            this.tags = Arrays.copyOf(currentTags, minCapacity);
            this.values = Arrays.copyOf(this.values, minCapacity);
        }
    }

    @Override
    public final boolean equals(Object other) {
        // Only the first count entries are compared, in order; spare capacity is ignored.
        if (this == other) {
            return true;
        } else if (other != null && other instanceof UnknownFieldSet) {
            UnknownFieldSet otherSet = (UnknownFieldSet) other;
            int size = this.count;
            if (size != otherSet.count) {
                return false;
            } else {
                int[] otherTags = otherSet.tags;
                for (int i = 0; i < size; ++i) {
                    if (this.tags[i] != otherTags[i]) {
                        return false;
                    }
                }

                Object[] otherValues = otherSet.values;
                for (int i = 0; i < this.count; ++i) {
                    if (!this.values[i].equals(otherValues[i])) {
                        return false;
                    }
                }

                return true;
            }
        } else {
            return false;
        }
    }

    @Override
    public final int hashCode() {
        int size = this.count;
        // The hash is ((17*31 + count)*31 + tagsHash)*31 + valuesHash.
        int result = size + 527;
        int tagsHash = 17;
        for (int i = 0; i < size; ++i) {
            tagsHash = tagsHash * 31 + this.tags[i];
        }

        int combined = (result * 31 + tagsHash) * 31;
        int valuesHash = 17;
        for (int i = 0; i < this.count; ++i) {
            valuesHash = valuesHash * 31 + this.values[i].hashCode();
        }

        return combined + valuesHash;
    }

    public UnknownFieldSet(int count, int[] tags, Object[] values, boolean mutable) {
        this.count = count;
        this.tags = tags;
        this.values = values;
        this.mutable = mutable;
    }
}

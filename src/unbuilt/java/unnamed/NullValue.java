/*
 * Singleton encodable for a null value. It writes an empty content array, equals any NullValue,
 * prints as NULL and always hashes to -1.
 */
package unnamed;

import java.io.IOException;

public final class NullValue extends o0 {
    public static final NullValue INSTANCE = new NullValue();
    public static final byte[] EMPTY_CONTENTS = new byte[0];

    @Override
    public final boolean m(o0 other) {
        return other instanceof NullValue;
    }

    @Override
    public final void n(ObjectWrapper out, boolean withTag) throws IOException {
        // 5 is the universal NULL tag
        out.writeBytesField(5, withTag, EMPTY_CONTENTS);
    }

    @Override
    public final boolean o() {
        return false;
    }

    @Override
    public final int p(boolean withTag) {
        // The size uses a content length of zero, which matches the empty array that n writes.
        return ObjectWrapper.computeTaggedSize(0, withTag);
    }

    @Override
    public final String toString() {
        return "NULL";
    }

    @Override
    public final int hashCode() {
        return -1;
    }
}

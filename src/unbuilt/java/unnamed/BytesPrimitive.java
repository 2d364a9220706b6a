/*
 * Primitive that encodes its raw byte array under tag number 3. Its encoded size comes from the
 * array's length, and it returns itself as its own primitive form.
 */
package unnamed;

import java.io.IOException;

public final class BytesPrimitive extends BitStringPrimitive {
    public BytesPrimitive(byte[] bytes, boolean flag) {
        super(bytes, flag);
    }

    @Override
    public final void n(ObjectWrapper out, boolean withTag) throws IOException {
        out.writeBytesField(3, withTag, this.data);
    }

    @Override
    public final boolean o() {
        return false;
    }

    @Override
    public final int p(boolean withTag) {
        byte[] bytes = this.data;
        return ObjectWrapper.computeTaggedSize(bytes.length, withTag);
    }

    @Override
    public final o0 t() {
        return this;
    }
}

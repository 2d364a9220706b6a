/*
 * Encodes a set of elements as one group through the writer's writeGroupFields. Its size is a
 * fixed overhead plus the header-inclusive length of each element's primitive form.
 */
package unnamed;

import java.io.IOException;

public final class ArrayMessage extends ElementSet {
    public ArrayMessage(ElementVector vector) {
        super(vector);
    }

    @Override // unnamed.ElementSet
    public final void encode(ObjectWrapper objectSinkCallback, boolean withHeader) throws IOException {
        objectSinkCallback.writeGroupFields(49, withHeader, this.elements);
    }

    @Override // unnamed.ElementSet
    public final int encodedLength(boolean withHeader) {
        // The overhead is one byte larger with a header; for example two 5-byte elements with a
        // header give 4 + 10 = 14.
        int length = withHeader ? 4 : 3;
        for (EncodableElement element : this.elements) {
            length += element.toPrimitive().encodedLength(true);
        }
        return length;
    }

    public ArrayMessage(boolean flag, EncodableElement[] elements) {
        super(flag, elements);
    }
}

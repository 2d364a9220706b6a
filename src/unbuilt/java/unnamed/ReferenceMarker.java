/*
 * EncodingStream that encodes each element by taking its canonical form and writing it into this
 * same stream. subStream returns this, so nested writes share one stream.
 */
package unnamed;

import java.io.IOException;

public final class ReferenceMarker extends EncodingStream {
    @Override
    public final void writeElements(Encodable[] elements) throws IOException {
        int length = elements.length;
        for (int i = 0; i < length; i++) {
            // Elements go through toPrimitive before toCanonical, while primitives skip that step.
            elements[i].toPrimitive().toCanonical().encode(this, true);
        }
    }

    @Override
    public final void writePrimitive(EncodedPrimitive primitive) throws IOException {
        primitive.toCanonical().encode(this, true);
    }

    @Override
    public final void writePrimitives(EncodedPrimitive[] primitives) throws IOException {
        int length = primitives.length;
        for (int i = 0; i < length; i++) {
            primitives[i].toCanonical().encode(this, true);
        }
    }

    @Override
    public final ReferenceMarker subStream() {
        return this;
    }

    public ReferenceMarker(Object output) {
        super(output);
    }
}

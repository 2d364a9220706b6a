/*
 * Adapts one of two byte outputs to an OutputStream. The constructor used fixes kind, 0 for a
 * ByteSink and 1 for a BufferedByteOutput, and every write switches on kind before casting the
 * stored stream. For kind 0, single bytes become one-byte arrays and whole-array writes go through
 * OutputStream's default, which calls write(b, 0, b.length), so all writes reach writeBytes.
 */
package unnamed;

import java.io.IOException;
import java.io.OutputStream;

public final class StreamWrapper extends OutputStream {
    public final int kind;
    public final Object stream;

    public StreamWrapper(ByteSink sink) {
        super();
        kind = 0;
        stream = sink;
    }

    public StreamWrapper(BufferedByteOutput output) {
        super();
        kind = 1;
        stream = output;
    }

    @Override
    public final void write(int i) throws IOException {
        switch (kind) {
            case 0:
                // The cast keeps only the low eight bits of the int, as OutputStream.write(int)
                // requires.
                write(new byte[]{(byte) i}, 0, 1);
                return;
            default:
                ((ByteOutput) stream).write(i);
                return;
        }
    }

    @Override
    public final void write(byte[] bArr, int i, int i2) throws IOException {
        switch (kind) {
            case 0:
                ((ByteSink) stream).writeBytes(bArr, i, i2);
                return;
            default:
                ((ByteOutput) stream).write(bArr, i, i2);
                return;
        }
    }

    @Override
    public void write(byte[] bArr) throws IOException {
        switch (kind) {
            case 1:
                ((ByteOutput) stream).write(bArr);
                return;
            default:
                super.write(bArr);
                return;
        }
    }
}

/*
 * Passes bytes through to a wrapped stream, counts them, and remembers whether the latest output
 * was a line feed from writeNewlineIfNeeded. Callers can use this to end a line at most once.
 */
package unnamed;

import java.io.FilterOutputStream;
import java.io.IOException;
import java.io.OutputStream;

public final class LineEndingOutputStream extends FilterOutputStream {
    public boolean atLineStart;
    /** Total bytes written to the underlying stream. */
    public long bytesWritten;

    public static final byte[] CRLF = {13, 10};
    public static final byte[] LF = {10};

    public LineEndingOutputStream(OutputStream streamIn) {
        super(streamIn);
    }

    /** Writes a line feed unless the last thing written was one. */
    public final void writeNewlineIfNeeded() throws IOException {
        if (!atLineStart) {
            write(LF);
            // The flag is set after the write because the write itself clears it. A new stream
            // starts with the flag false, so the first call always emits a line feed.
            atLineStart = true;
        }
    }

    @Override
    public final void write(int singleByte) throws IOException {
        // Any byte clears the flag, even a line feed written directly. Only writeNewlineIfNeeded
        // sets it.
        atLineStart = false;
        out.write(singleByte);
        bytesWritten++;
    }

    @Override
    public final void write(byte[] bytes, int offset, int length) throws IOException {
        atLineStart = false;
        out.write(bytes, offset, length);
        bytesWritten += length;
    }
}

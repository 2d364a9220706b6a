/*
 * Buffered byte stream that holds back a trailing CR or LF of each write and emits it ahead of the
 * next write, so a line ending split across writes reaches the buffer as one pair. Holding back
 * starts only once its first write longer than ten bytes shows a control byte in its first ten;
 * flush settles the held bytes before pushing the buffer on.
 */
package unnamed;

import java.io.BufferedOutputStream;
import java.io.IOException;
import java.io.OutputStream;

public final class LineEndingOutputStream2 extends BufferedOutputStream {
    public boolean binaryContent;
    public boolean pendingCr;
    public boolean pendingLf;
    public int bytesWritten;

    @Override
    public final synchronized void flush() throws IOException {
        if (pendingCr && !pendingLf) {
            write('\r');
            bytesWritten++;
        }
        pendingCr = false;
        pendingLf = false;
        super.flush();
    }

    @Override
    public final synchronized void write(byte[] array, int offset, int len) throws IOException {
        if (bytesWritten == 0 && len > 10) {
            binaryContent = false;
            for (int idx = 0; idx < 10; idx++) {
                byte value = array[offset + idx];
                // Bytes are signed, so any value from 128 up reads as negative and counts as
                // binary, while tab, LF and CR do not.
                if (value < 9 || value > 10 && value < 32 && value != 13) {
                    binaryContent = true;
                    break;
                }
            }
        }
        if (binaryContent) {
            if (pendingCr) {
                pendingCr = false;
                if (!pendingLf && len == 1 && array[offset] == '\n') {
                    pendingCr = true;
                    pendingLf = true;
                    return;
                }
                write('\r');
            }
            if (pendingLf) {
                write('\n');
                pendingLf = false;
            }
            // a trailing CR or LF is held back until the next write or flush
            if (len > 0) {
                byte last = array[offset + len - 1];
                if (last == '\r') {
                    pendingCr = true;
                    len -= 1;
                } else if (last == '\n') {
                    pendingLf = true;
                    int newLen = len - 1;
                    len = newLen;
                    // For a write ending "x\r\n" with len 3, both flags are set and only "x" goes
                    // out; the next write emits CR then LF before its own bytes.
                    if (newLen > 0 && array[offset + newLen - 1] == '\r') {
                        pendingCr = true;
                        len = newLen - 1;
                    }
                }
            }
        }
        super.write(array, offset, len);
        bytesWritten += len;
    }

    public LineEndingOutputStream2(OutputStream stream) {
        super(stream);
    }
}

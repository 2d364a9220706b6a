/*
 * Writes HTTP/2 control frames onto the sink of a shared Http2Writer: settings and their
 * acknowledgement, the connection preface, PING, GOAWAY, RST_STREAM and WINDOW_UPDATE. Every
 * method except close takes the writer's monitor, rejects a closed writer with IOException, writes
 * its bytes and flushes, so frames written through this class do not interleave. ackSettings,
 * rstStream and an acknowledging ping also increment connection.k before taking the lock.
 */
package unnamed;

import java.io.Closeable;
import java.io.IOException;
import java.util.Locale;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Writes HTTP/2 transport frames.
 */
public final class FrameWriter implements Closeable {
    public final Http2Writer writer;
    public final w90 connection;

    public FrameWriter(w90 connection, Http2Writer writer) {
        this.connection = connection;
        this.writer = writer;
    }

    /**
     * Acknowledges received settings with an empty SETTINGS frame (type 4) on stream 0 with flag
     * 1. If the settings carry index 5 (mask 32), that value first becomes hpackTableSize;
     * otherwise the old size is kept.
     */
    public final void ackSettings(Settings settings) {
        try {
            connection.k++;
            Http2Writer w = writer;
            synchronized (w) {
                if (w.closed) {
                    throw new IOException("closed");
                }

                w.hpackTableSize =
                        (settings.set & 32) != 0 ? settings.values[5] : w.hpackTableSize;

                w.frameHeader(
                        0,
                        0,
                        (byte) 4,
                        (byte) 1
                );
                w.sink.flush();
            }
        } catch (Throwable e) {
            // Any failure, including a checked IOException, propagates unchanged even though this
            // method declares no exceptions.
            throw rethrow(e);
        }
    }

    @Override
    public final void close() {
        writer.close();
    }

    public final void sendConnectionPreface() throws IOException {
        Http2Writer w = writer;
        synchronized (w) {
            if (w.closed) {
                throw new IOException("closed");
            }

            Logger logger = Http2.LOGGER;
            if (logger.isLoggable(Level.FINE)) {
                logger.fine(">> CONNECTION " + Http2.CONNECTION_PREFACE.utf8());
            }

            // The preface bytes are written raw, with no frame header, and logged only when FINE
            // logging is enabled.
            w.sink.write(Http2.CONNECTION_PREFACE.toByteArray());
            w.sink.flush();
        }
    }

    public final void flush() throws IOException {
        Http2Writer w = writer;
        synchronized (w) {
            if (w.closed) {
                throw new IOException("closed");
            }
            w.sink.flush();
        }
    }

    public final void goAway(ErrorCode errorCode, byte[] debugData) throws IOException {
        Http2Writer w = writer;
        synchronized (w) {
            if (w.closed) {
                throw new IOException("closed");
            }

            // An errorCode whose httpCode is -1 is refused before any bytes are written.
            if (errorCode.httpCode == -1) {
                Locale locale = Locale.US;
                throw new IllegalArgumentException(
                        "errorCode.httpCode == -1".toString()
                );
            }

            // The GOAWAY (type 7) payload is 8 bytes, a last stream id of 0 and then the error
            // code, plus the debug data; for example, 5 debug bytes give a length of 13.
            w.frameHeader(0, 8 + debugData.length, (byte) 7, (byte) 0);

            w.sink.writeInt(0);
            w.sink.writeInt(errorCode.httpCode);

            if (debugData.length > 0) {
                w.sink.write(debugData);
            }

            w.sink.flush();
        }
    }

    public final void ping(int payload1, int payload2, boolean ack) throws IOException {
        if (ack) {
            connection.k++;
        }

        Http2Writer w = writer;
        synchronized (w) {
            if (w.closed) {
                throw new IOException("closed");
            }

            // PING (type 6) on stream 0 with an 8-byte payload made of the two ints; the flag is 1
            // for an acknowledgement and 0 for a request.
            w.frameHeader(
                    0,
                    8,
                    (byte) 6,
                    (byte) (ack ? 1 : 0)
            );


            w.sink.writeInt(payload1);
            w.sink.writeInt(payload2);
            w.sink.flush();
        }
    }

    public final void rstStream(int streamId, ErrorCode errorCode) throws IOException {
        connection.k++;
        Http2Writer w = writer;
        synchronized (w) {
            if (w.closed) {
                throw new IOException("closed");
            }
            if (errorCode.httpCode == -1) {
                throw new IllegalArgumentException();
            }
            // RST_STREAM (type 3) carries only the 4-byte error code for the given stream.
            w.frameHeader(
                    streamId,
                    4,
                    (byte) 3,
                    (byte) 0
            );

            w.sink.writeInt(errorCode.httpCode);
            w.sink.flush();
        }
    }

    public final void settings(Settings settings) throws IOException {
        Http2Writer w = writer;
        synchronized (w) {
            if (w.closed) {
                throw new IOException("closed");
            }

            // Each present setting takes 6 bytes, a 2-byte id and a 4-byte value, so the length is
            // the bit count of settings.set times 6; for example, set = 0b10010 gives 2 * 6 = 12.
            w.frameHeader(
                    0,
                    Integer.bitCount(settings.set) * 6,
                    (byte) 4,
                    (byte) 0
            );

            for (int i = 0; i < 10; i++) {
                boolean flag = true;
                if ((1 << i & settings.set) == 0) {
                    flag = false;
                }
                if (flag) {
                    // Settings 4 and 7 go out on the wire with ids 3 and 4
                    int id = i == 4 ? 3 : i == 7 ? 4 : i;
                    w.sink.writeShort(id);
                    w.sink.writeInt(settings.values[i]);
                }
            }
            w.sink.flush();
        }
    }

    public final void windowUpdate(int streamId, long windowSizeIncrement) throws IOException {
        Http2Writer w = writer;
        synchronized (w) {
            if (w.closed) {
                throw new IOException("closed");
            }
            // The increment must be non-zero and at most 0x7fffffff; this check is what makes the
            // cast to int below exact.
            if (windowSizeIncrement == 0 || windowSizeIncrement > 2147483647L) {
                Locale locale = Locale.US;
                throw new IllegalArgumentException("windowSizeIncrement == 0 || windowSizeIncrement > 0x7fffffffL: " + windowSizeIncrement);
            }

            w.frameHeader(
                    streamId,
                    4,
                    (byte) 8,
                    (byte) 0
            );

            w.sink.writeInt((int) windowSizeIncrement);
            w.sink.flush();
        }
    }

    /**
     * The generic cast is unchecked and erased, so the original Throwable is thrown unchanged
     * without a checked declaration; the RuntimeException return type only lets callers write
     * throw rethrow(e).
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable th) throws T {
        throw (T) th;
    }
}

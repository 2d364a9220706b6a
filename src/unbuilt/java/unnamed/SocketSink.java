/*
 * Writes buffered segment data to a socket's output stream, with each blocking call bracketed by
 * the socket timeout. After each call timeout.exit() reports whether the deadline passed; an
 * IOException then becomes a timeout exception, and a call that finished late still fails. close
 * uses the connection's shared close state to decide between shutting the output side, closing the
 * whole socket or doing nothing. Checked exceptions escape through sneakyThrow because these
 * methods declare none.
 */
package unnamed;

import java.io.IOException;
import java.io.OutputStream;
import java.net.Socket;
import java.util.concurrent.atomic.AtomicInteger;

public final class SocketSink implements DataSink {
        public final SocketConnection connection;
        public final OutputStream outputStream;

        public final SocketTimeout timeout;

        public SocketSink(SocketConnection connection) throws IOException {
            this.connection = connection;
            Socket socket = (Socket) connection.socket;
            outputStream = socket.getOutputStream();
            timeout = new SocketTimeout(socket);
        }

        @Override
        public final void write(ByteSink source, long byteCount) {
            try {
                // byteCount must lie between 0 and source.size, so the loop never runs past the
                // buffered data.
                Checks.checkOffsetAndCount(source.size, 0L, byteCount);
                while (byteCount > 0L) {
                    timeout.throwIfReached();
                    Segment head = source.head;
                    // Each pass writes at most what the head segment holds; e.g. byteCount 10000
                    // with 8192 readable bytes in the head writes 8192, then 1808 from the next
                    // segment.
                    int toCopy = (int) Math.min(byteCount, head.limit - head.pos);
                    timeout.enter();
                    try {
                        try {
                            outputStream.write(head.data, head.pos, toCopy);
                        } catch (IOException e) {
                            throw timeout.exit() ? timeout.timeoutException(e) : e;
                        }
                    } catch (Throwable e) {
                        timeout.exit();
                        throw e;
                    }
                    // A write that finished after the deadline still throws a timeout exception.
                    if (timeout.exit()) {
                        throw timeout.timeoutException(null);
                    }

                    // Positions move only after a successful write, so on failure source still
                    // holds the unsent bytes.
                    head.pos += toCopy;
                    byteCount -= toCopy;
                    source.size -= toCopy;

                    // Recycle the segment if we're done with it.
                    if (head.pos == head.limit) {
                        // The head moves to the following segment before the drained one goes back
                        // to the pool.
                        source.head = head.pop();
                        SegmentPool.recycle(head);
                    }
                }
            } catch (Throwable thrown) {
                throw sneakyThrow(thrown);
            }
        }

        @Override public final void flush() {
            try {
                timeout.enter();
                try {
                    try {
                        outputStream.flush();
                    } catch (IOException e) {
                        throw timeout.exit() ? timeout.timeoutException(e) : e;
                    }
                } catch (Throwable e) {
                    timeout.exit();
                    throw e;
                }
                if (timeout.exit()) {
                    throw timeout.timeoutException(null);
                }
            } catch (Throwable thrown) {
                throw sneakyThrow(thrown);
            }
        }

        @Override public final Timeout timeout() {
            return timeout;
        }

        @Override public final void close() {
            try {
                SocketConnection connection = this.connection;
                OutputStream outputStream = this.outputStream;
                timeout.enter();
                // Set when the output side needs no closing.
                boolean nothingToClose = false;
                try {
                    try {
                        AtomicInteger closeState = (AtomicInteger) connection.closeState;
                        Socket socket = (Socket) connection.socket;
                        // advanceCloseState returns the state before this call: 0 leaves nothing
                        // to close, 3 closes the whole socket, and any other value shuts only the
                        // output side.
                        int previousState = AtomicFlags.advanceCloseState(closeState, 1);
                        if (previousState == 0) {
                            nothingToClose = true;
                        } else if (previousState != 3) {
                            if (socket.isClosed() || socket.isOutputShutdown()) {
                                nothingToClose = true;
                            } else {
                                // Pending bytes are flushed before the output is shut down.
                                outputStream.flush();
                                try {
                                    socket.shutdownOutput();
                                } catch (UnsupportedOperationException e) {
                                    // Sockets that cannot shut down output alone, such as SSL
                                    // sockets, throw UnsupportedOperationException, so the stream
                                    // is closed instead.
                                    outputStream.close();
                                }
                            }
                        } else {
                            socket.close();
                        }
                    } catch (IOException e) {
                        throw timeout.exit() ? timeout.timeoutException(e) : e;
                    }
                } catch (Throwable e) {
                    timeout.exit();
                    throw e;
                }

                // When there was nothing to close, the timeout is exited without checking whether
                // it fired.
                if (nothingToClose) {
                    timeout.exit();
                    return;
                }
                if (timeout.exit()) {
                    throw timeout.timeoutException(null);
                }
            } catch (Throwable thrown) {
                throw sneakyThrow(thrown);
            }
        }

        @Override
        public final String toString() {
            return "sink(" + (Socket) connection.socket + ")";
        }

        // Rethrows a checked exception without declaring it.
        private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
            // The cast to T is unchecked, so the original throwable propagates as is; the return
            // type only lets callers write throw sneakyThrow(...).
            throw (T) thrown;
        }
        }

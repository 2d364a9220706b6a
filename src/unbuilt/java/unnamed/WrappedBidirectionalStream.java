/*
 * Adapts an Android platform BidirectionalStream to Cronet's ExperimentalBidirectionalStream:
 * start, read, write, flush, cancel and isDone pass straight through to the wrapped stream. Errors
 * travel a separate path, where notifyError hands the executor, the URL, the callbacks and the
 * error details to StreamErrorReporter.
 */
package unnamed;

import android.net.http.BidirectionalStream;

import java.nio.ByteBuffer;
import java.util.Collection;

import org.chromium.net.CronetException;
import org.chromium.net.ExperimentalBidirectionalStream;

public final class WrappedBidirectionalStream extends ExperimentalBidirectionalStream {
    public final Collection callbacks;
    public final CronetExecutor executor;
    public final BidirectionalStream stream;
    public final String url;

    public WrappedBidirectionalStream(BidirectionalStream bidirectionalStream, CronetExecutor cronetExecutor, String str, Collection collection) {
        this.stream = bidirectionalStream;
        this.executor = cronetExecutor;
        this.url = str;
        this.callbacks = collection;
    }

    public final void notifyError(int i, StreamErrorCode streamErrorCode, CronetException cronetException) {
        // Passes null in the fourth position along with the caller's error code, type and
        // exception.
        StreamErrorReporter.notifyError(this.executor, this.url, this.callbacks, null, i, streamErrorCode, cronetException);
    }

    @Override
    public final void cancel() {
        this.stream.cancel();
    }

    @Override
    public final void flush() {
        this.stream.flush();
    }

    @Override
    public final boolean isDone() {
        return this.stream.isDone();
    }

    @Override
    public final void read(ByteBuffer byteBuffer) {
        this.stream.read(byteBuffer);
    }

    @Override
    public final void start() {
        this.stream.start();
    }

    @Override
    public final void write(ByteBuffer byteBuffer, boolean z) {
        // z is forwarded unchanged as the end-of-stream flag of the platform write.
        this.stream.write(byteBuffer, z);
    }
}

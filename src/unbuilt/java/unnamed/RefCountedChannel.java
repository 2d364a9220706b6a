/*
 * Wraps a PooledStreamFactory with a reference count that starts at 1, passing newStream straight
 * through and closing the delegate only when close brings the count to zero.
 */
package unnamed;

import java.net.SocketAddress;
import java.util.concurrent.atomic.AtomicInteger;

public final class RefCountedChannel implements StreamFactory {

    public final PooledStreamFactory delegate;

    public final AtomicInteger refCount = new AtomicInteger(1);

    public RefCountedChannel(PooledStreamFactory delegate) {
        this.delegate = delegate;
    }

    @Override
    public ClientStream newStream(SocketAddress serverAddress, StreamOptions opts, StreamLogger transportLogger) {
        return this.delegate.newStream(serverAddress, opts, transportLogger);
    }

    @Override
    public void close() {
        int newCount = refCount.decrementAndGet();
        // For example, a first close moves the count from 1 to 0 and closes the delegate; a second
        // close gives -1 and fails this check.
        CoroutineUtils.checkState("Reference count has gone negative: %s", newCount >= 0, newCount);
        if (newCount == 0) {
            this.delegate.close();
        }
    }
}

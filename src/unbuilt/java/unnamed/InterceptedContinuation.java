/*
 * Continuation base that carries a coroutine context and lazily wraps itself with the interceptor
 * found in that context. intercepted builds that wrapper once, or uses this when the context has
 * no interceptor, and caches it. releaseIntercepted waits until the wrapper's slot leaves its
 * claimed state, calls n on a cancellable held there, and replaces the cached value.
 */
package unnamed;

import sun.misc.Unsafe;

public abstract class InterceptedContinuation extends sq0 {
    private final c92 _context;
    private transient e72<Object> intercepted;

    public InterceptedContinuation(e72 continuation) {
        // The context is taken from the given continuation, or is null when that continuation is
        // null.
        this(continuation, continuation != null ? continuation.getContext() : null);
    }

    public InterceptedContinuation(e72 continuation, c92 coroutineContext) {
        super(continuation);
        this._context = coroutineContext;
    }

    @Override
    public c92 getContext() {
        c92 coroutineContext = this._context;
        if (coroutineContext != null) {
            return coroutineContext;
        }
        // throw null raises a NullPointerException, so a continuation built without a context
        // fails here.
        throw null;
    }

    public final e72<Object> intercepted() {
        e72 continuation;
        e72<Object> continuation2 = this.intercepted;
        if (continuation2 == null) {
            f92 interceptor = (f92) getContext().get(xu4.h);
            if (interceptor != null) {
                continuation = new l73(interceptor, this);
            } else {
                continuation = this;
            }
            this.intercepted = continuation;
            return continuation;
        }
        return continuation2;
    }

    @Override
    public void releaseIntercepted() {
        e72<Object> continuation = this.intercepted;
        // Nothing needs releasing when intercepted was never called or returned this itself.
        if (continuation != null && continuation != this) {
            a92 element = getContext().get(xu4.h);
            if (element != null) {
                f92 interceptor = (f92) element;
                l73 dispatched = (l73) continuation;
                Unsafe unsafe;
                long offset;
                // Wait while the reusable continuation slot holds the claimed marker.
                do {
                    unsafe = f80.a;
                    offset = l73.i;
                } while (unsafe.getObjectVolatile(dispatched, offset) == ze5.c_2);
                Object state = unsafe.getObjectVolatile(dispatched, offset);
                mb1 cancellable = state instanceof mb1 ? (mb1) state : null;
                if (cancellable != null) {
                    cancellable.n();
                }
            } else {
                // The interceptor that built the wrapper must still be in the context; if it is
                // gone this throws a NullPointerException.
                throw null;
            }
        }
        // After this, intercepted returns this value instead of building a new wrapper, provided
        // the value is non-null.
        this.intercepted = cr1.b;
    }
}

/*
 * Wraps a c66 delegate so that each bh8 callback is first recorded in the gj8 store with the fixed
 * config and date, then forwarded. Callback a records a null result plus the request details,
 * while b records the result with null details and passes its flag on.
 */
package unnamed;

import java.util.Date;

public final class ConsentEventRelay implements bh8 {
    public final gj8 store;
    public final oj8 config;
    public final Date lastSeen;
    public final c66 delegate;

    public ConsentEventRelay(gj8 store, oj8 config, Date lastSeen, c66 delegate) {
        this.store = store;
        this.config = config;
        this.lastSeen = lastSeen;
        this.delegate = delegate;
    }

    @Override // unnamed.bh8
    public final void a(wka source, xk2 requestOptions) {
        bvb details = requestOptions.a.b;
        this.store.o(this.config, null, this.lastSeen, details);
        this.delegate.a.invoke(source, requestOptions);
    }

    @Override // unnamed.bh8
    public final void b(yh8 result, boolean z) {
        result.getClass();
        this.store.o(this.config, result, this.lastSeen, null);
        this.delegate.b(result, z);
    }
}

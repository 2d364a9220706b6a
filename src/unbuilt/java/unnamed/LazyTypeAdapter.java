/*
 * Adapter that forwards to a delegate assigned after construction; a(), read and write pass
 * through once it is set, and before that each reports the same error text through Logger2.report,
 * with a() and read returning null.
 */
package unnamed;

public class LazyTypeAdapter extends kx9 {
    /**
     * Public and starts null; it must be assigned before the first a(), read or write, or those
     * calls only report the error.
     */
    public hib delegate = null;

    @Override
    public final hib a() {
        // The field is read into a local once, so the null check and the call use the same
        // delegate.
        final hib delegate = this.delegate;
        if (delegate != null) {
            return delegate;
        }
        final String msg = "Adapter for type with cyclic dependency has been used before dependency has been resolved";
        Logger2.report(msg);
        return null;
    }

    @Override
    public final Object read(um5 jsonReader) {
        final hib delegate = this.delegate;
        if (delegate != null) {
            return delegate.read(jsonReader);
        }
        final String msg = "Adapter for type with cyclic dependency has been used before dependency has been resolved";
        Logger2.report(msg);
        return null;
    }

    @Override
    public final void write(on5 jsonWriter, Object value) {
        final hib delegate = this.delegate;
        if (delegate != null) {
            delegate.write(jsonWriter, value);
            return;
        }
        final String msg = "Adapter for type with cyclic dependency has been used before dependency has been resolved";
        Logger2.report(msg);
    }
}

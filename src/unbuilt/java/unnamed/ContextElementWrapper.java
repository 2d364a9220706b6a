/*
 * Acts as a single element keyed by the shared static KEY. fold passes the accumulator and this
 * element to the operation once. get, minusKey and plus hand this element to static helpers on
 * s0b.
 */
package unnamed;

public final class ContextElementWrapper implements o92 {
    public static final ppd KEY = new ppd(22);
    public final v58 name;

    public ContextElementWrapper(v58 name) {
        // The getClass call rejects a null value at construction time.
        name.getClass();
        this.name = name;
    }

    @Override
    public final Object fold(Object initial, bj4 operation) {
        return operation.invoke(initial, this);
    }

    @Override
    public final o92 get(p92 key) {
        return s0b.W(this, key);
    }

    @Override
    public final p92 getKey() {
        return KEY;
    }

    @Override
    public final q92 minusKey(p92 key) {
        return s0b.l0(this, key);
    }

    @Override
    public final q92 plus(q92 context) {
        return s0b.o0(this, context);
    }
}

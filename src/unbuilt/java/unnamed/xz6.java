/*
 * Wraps a t92 and gives it a fixed name that toString returns. The q03 methods a and i go to d
 * itself when d is a q03, and otherwise to kx2.a. The methods j, k and l always forward to d.
 */
package unnamed;

public final class xz6 extends t92 implements q03 {
    public final q03 c;
    public final t92 d;
    public final String e;

    public xz6(t92 d, String e) {
        q03 delay;
        if (d instanceof q03) {
            delay = (q03) d;
        } else {
            delay = null;
        }
        // With the kx2.a fallback, c is never null, so a and i can call it without their own null
        // check.
        c = delay == null ? kx2.a : delay;
        this.d = d;
        this.e = e;
    }

    @Override
    public final r93 a(long timeMillis, Runnable block, q92 context) {
        return c.a(timeMillis, block, context);
    }

    @Override
    public final void i(long timeMillis, xb1 continuation) {
        c.i(timeMillis, continuation);
    }

    @Override
    public final void j(q92 context, Runnable block) {
        d.j(context, block);
    }

    @Override
    public final void k(q92 context, Runnable block) {
        d.k(context, block);
    }

    @Override
    public final boolean l(q92 context) {
        return d.l(context);
    }

    @Override
    public final String toString() {
        return e;
    }
}

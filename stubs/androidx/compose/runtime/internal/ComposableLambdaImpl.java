// Stand-in for androidx.compose.runtime.internal.ComposableLambdaImpl: hands each call on to the block it holds.
package androidx.compose.runtime.internal;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function4;

@SuppressWarnings("unchecked")
public final class ComposableLambdaImpl implements ComposableLambda {

    private final int key;
    private final boolean tracked;
    private Object _block;

    public ComposableLambdaImpl(int key, boolean tracked, Object block) {
        this.key = key;
        this.tracked = tracked;
        this._block = block;
    }

    public final void update(Object block) {
        // Only swaps the block here; Compose also invalidates the scopes that read this lambda
        // when a non-null block changes.
        this._block = block;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        return ((Function2<Object, Object, Object>) _block).invoke(composer, changed);
    }

    @Override
    public Object invoke(Object p1, Object composer, Object changed) {
        return ((Function3<Object, Object, Object, Object>) _block).invoke(p1, composer, changed);
    }

    @Override
    public Object invoke(Object p1, Object p2, Object composer, Object changed) {
        return ((Function4<Object, Object, Object, Object, Object>) _block).invoke(p1, p2, composer, changed);
    }
}

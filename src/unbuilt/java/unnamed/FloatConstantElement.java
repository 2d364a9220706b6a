/*
 * Two shared instances, ZERO and ONE, of an element type whose f() yields 0f or 1f according to
 * kind. The context-style methods fold, get, minusKey and plus delegate to txa helpers in the same
 * way for either kind.
 */
package unnamed;

public final class FloatConstantElement implements gt6 {

    public static final FloatConstantElement ZERO = new FloatConstantElement(0);

    public static final FloatConstantElement ONE = new FloatConstantElement(1);

    public final int kind;

    public FloatConstantElement(int kind) {
        this.kind = kind;
    }

    @Override
    public final float f() {
        // Kind 0 yields 0f, and any other kind, including ONE's 1, yields 1f.
        switch (this.kind) {
            case 0:
                return 0.0f;
            default:
                return 1.0f;
        }
    }

    @Override
    public final Object fold(Object initial, ph4 operation) {
        // Both kinds run operation once with initial and this element, and get, minusKey and plus
        // below likewise call the same txa helper for either kind.
        switch (this.kind) {
            case 0:
                return operation.invoke(initial, this);
            default:
                return operation.invoke(initial, this);
        }
    }

    @Override
    public final a92 get(b92 key) {
        switch (this.kind) {
            case 0:
                return txa.v0(this, key);
            default:
                return txa.v0(this, key);
        }
    }

    @Override
    public final c92 minusKey(b92 key) {
        switch (this.kind) {
            case 0:
                return txa.J0(this, key);
            default:
                return txa.J0(this, key);
        }
    }

    @Override
    public final c92 plus(c92 context) {
        switch (this.kind) {
            case 0:
                return txa.K0(this, context);
            default:
                return txa.K0(this, context);
        }
    }
}

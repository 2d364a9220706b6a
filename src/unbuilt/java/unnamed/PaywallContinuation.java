/*
 * Resumption state for j8d.G: saved values L$0 to L$3, the last result and label. invokeSuspend
 * records the result, sets label's top bit and re-enters j8d.G with itself.
 */
package unnamed;

public final class PaywallContinuation extends t72 {
    public bx8 L$0;
    public Object L$1;
    public ata L$2;
    public ot8 L$3;
    public Object result;
    public int label;

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        label |= 0x80000000;
        return j8d.G(null, null, null, this);
    }

    public PaywallContinuation(s72 completion) {
        super(completion);
    }
}

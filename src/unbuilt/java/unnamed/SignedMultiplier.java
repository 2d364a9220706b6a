/*
 * One-argument function that multiplies an Integer by source.a, negated for any mode other than 0.
 */
package unnamed;

public final class SignedMultiplier implements ni4 {
    public final int mode;
    public final lq9 source;
    
    @Override
    public final Object invoke(Object p) {
        int mode = this.mode;
        lq9 source = this.source;
        // source.a is read on each call; e.g. with a = 3, mode 1 and input 4 the result is -12,
        // and int overflow wraps as usual.
        int intValue = ((Integer)p).intValue();
        int factor;
        switch (mode) {
            case 0: {
                factor = source.a;
                break;
            }
            default: {
                factor = -source.a;
                break;
            }
        }
        return factor * intValue;
    }
    
    public SignedMultiplier(lq9 source, int mode) {
        this.mode = mode;
        this.source = source;
    }
}

/*
 * Adapts one of eight Curves functions to DoubleOperator. The kind fixed at construction picks
 * which function apply() calls with the stored CurveParams and the input value.
 */
package unnamed;

public final class DoubleFunctionSelector implements DoubleOperator {

    public final int kind;
    public final CurveParams source;

    public DoubleFunctionSelector(CurveParams source, int kind) {
        this.kind = kind;
        this.source = source;
    }

    @Override
    public final double apply(double val) {
        CurveParams function = this.source;
        switch (kind) {
            case 0:
                return Curves.alpha(function, val);
            case 1:
                return Curves.delta(function, val);
            case 2:
                return Curves.beta(function, val);
            case 3:
                return Curves.eta(function, val);
            case 4:
                return Curves.zeta(function, val);
            case 5:
                return Curves.epsilon(function, val);
            case 6:
                return Curves.theta(function, val);
            // Any kind outside 0 to 6, negatives included, falls through to gamma.
            default:
                return Curves.gamma(function, val);
        }
    }
}

/*
 * One-argument mapping over a ScaledRange. Kind 0 clamps the input to the range bounds with
 * MathUtils.clamp and then applies the forward transform. Every other kind applies the inverse
 * transform first and then clamps its output to the same bounds. The input must be a Number, or
 * the cast fails.
 */
package unnamed;

public final class DoubleMapper extends ArityFunction implements FallbackAction {

    public final int kind;

    public final ScaledRange owner;

    public DoubleMapper(ScaledRange range, int kind) {
        super(1);
        this.kind = kind;
        this.owner = range;
    }

    @Override
    public final Object invoke(Object value) {
        int kind = this.kind;
        ScaledRange range = this.owner;
        switch (kind) {
            case 0: {
                double d = ((Number) value).doubleValue();
                return range.forwardTransform.apply(MathUtils.clamp(d, range.lowerBound, range.upperBound));
            }
            default: {
                double previousValue = ((Number) value).doubleValue();
                return MathUtils.clamp(range.inverseTransform.apply(previousValue), range.lowerBound, range.upperBound);
            }
        }
    }
}

/*
 * Adapts a Mapper to DoubleUnaryOperator: each double is boxed, passed to the mapper, and the
 * returned Number is unboxed to a double, with the same conversion for every kind value.
 */
package unnamed;

import java.util.function.DoubleUnaryOperator;

public final class DoubleFunctionAdapter implements DoubleUnaryOperator {
    public final Mapper function;
    public final int kind;

    public DoubleFunctionAdapter(int i, Mapper mapper) {
        this.kind = i;
        this.function = mapper;
    }

    @Override
    public final double applyAsDouble(double d) {
        switch (this.kind) {
            case 0:
                return ((Number) this.function.invoke(Double.valueOf(d))).doubleValue();
            default:
                return ((Number) this.function.invoke(Double.valueOf(d))).doubleValue();
        }
    }
}

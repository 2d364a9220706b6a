/*
 * Getter whose output is chosen by kind. It reads source's value and returns it cast to
 * ColorDefaults, to a float or to OffsetFormatter, or reports whether that number is positive.
 * Kinds outside 0 to 6 behave like 6. A cast throws ClassCastException when the holder holds
 * another type.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

public final class ValueSupplier2 implements Function0 {

    public final int kind;
    public final ValueHolder source;

    public ValueSupplier2(ValueHolder source, int kind) {
        this.kind = kind;
        this.source = source;
    }

    @Override
    public final Object invoke() {
        boolean isPositive = false;
        boolean result = false;
        ValueHolder holder;
        switch(this.kind) {
            case 0:
                // Reading value dereferences the result, so a null from source throws
                // NullPointerException here.
                ColorDefaults first = (ColorDefaults)this.source.getValue();
                float firstValue = first.value;
                return first;
            case 1:
                ColorDefaults second = (ColorDefaults)this.source.getValue();
                float secondValue = second.value;
                return second;
            case 2:
                ColorDefaults third = (ColorDefaults)this.source.getValue();
                float thirdValue = third.value;
                return third;
            case 3:
                // The Number is unboxed and returned boxed as a Float.
                return ((Number)this.source.getValue()).floatValue();
            case 4:
                OffsetFormatter offset = (OffsetFormatter)this.source.getValue();
                long packed = offset.packedValue;
                return offset;
            case 5:
                ConverterSpec converter = Converters.DEFAULT;
                OffsetFormatter convertedOffset = (OffsetFormatter)this.source.getValue();
                long convertedPacked = convertedOffset.packedValue;
                return convertedOffset;
            case 6:
                holder = this.source;
                result = isPositive;
                // The comparison is strict: 0.5 gives true, while 0.0, -0.0, negatives and NaN
                // give false.
                if(((Number)holder.getValue()).floatValue() > 0.0F) {
                    result = true;
                }

                return Boolean.valueOf(result);
            default:
                holder = this.source;
                result = isPositive;
                if(((Number)holder.getValue()).floatValue() > 0.0F) {
                    result = true;
                }

                return Boolean.valueOf(result);
        }
    }
}

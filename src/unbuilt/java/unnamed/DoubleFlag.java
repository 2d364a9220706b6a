/*
 * Double flag under a fixed key that defaults to -3.0; track stores values in a volatile field
 * that getValue returns, which holds 0.0 until track runs.
 */
package unnamed;

public final class DoubleFlag extends FlagBase {
    public volatile double value;

    public DoubleFlag(FlagProvider providerFactory) {
        super("measurement.test.double_flag", providerFactory);
    }

    @Override
    public final Object defaultValue() {
        return -3.0;
    }

    @Override
    public final Object coerce(Object value) {
        return (Double) value;
    }

    @Override
    public final Object parse(String raw) {
        // A non-numeric string makes Double.parseDouble throw NumberFormatException.
        return Double.parseDouble(raw);
    }

    @Override
    public final Object getValue() {
        return value;
    }

    @Override
    public final void track(Object value) {
        this.value = (Double) value;
    }
}

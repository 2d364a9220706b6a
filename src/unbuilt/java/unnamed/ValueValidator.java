/*
 * Accepts an int only when ValueType.forNumber maps it to a non-null value; INSTANCE is a shared
 * instance.
 */
package unnamed;

public final class ValueValidator implements IntValidator {

    public static final ValueValidator INSTANCE = new ValueValidator();

    @Override
    public final boolean isValid(int number) {
        return ValueType.forNumber(number) != null;
    }
}

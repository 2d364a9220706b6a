/*
 * Sized item carrying a value together with an integer type tag; the base size goes to the
 * superclass.
 */
package unnamed;

public final class TypedValue2 extends SizedItem {
    public final int type;
    public final Object value;

    public TypedValue2(Object value, int type, int baseSize) {
        super(baseSize);
        this.value = value;
        this.type = type;
    }
}

/*
 * Holds an m00 value that starts equal to its fixed initial value and can later change.
 */
package unnamed;

public final class MutableValueHolder {
    public final m00 initialValue;
    public m00 value;

    public MutableValueHolder(m00 initialValue) {
        this.initialValue = initialValue;
        this.value = initialValue;
    }
}

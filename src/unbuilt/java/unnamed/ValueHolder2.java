/*
 * Immutable pair of a value and a boolean flag, exposed through the Toggleable getters and set
 * once in the constructor.
 */
package unnamed;

public final class ValueHolder2 implements Toggleable {
    public final boolean flag;
    public final Object value;

    public ValueHolder2(Object obj, boolean z) {
        this.value = obj;
        this.flag = z;
    }

    @Override // unnamed.Toggleable
    public final boolean isFlagSet() {
        return this.flag;
    }

    @Override // unnamed.Toggleable
    public final Object getValue() {
        return this.value;
    }
}

/*
 * Wraps one packed int as a value type, so equality, hashing and the text form all depend only on
 * that int.
 */
package unnamed;

public final class PointerKeyboardModifiers {
    public final int packedValue;

    public PointerKeyboardModifiers(int packedValue) {
        this.packedValue = packedValue;
    }

    public final boolean equals(Object other) {
        // Any two instances with the same packed int are equal, for example two built from 5.
        return (other instanceof PointerKeyboardModifiers) && this.packedValue == ((PointerKeyboardModifiers) other).packedValue;
    }

    public final int hashCode() {
        return Integer.hashCode(this.packedValue);
    }

    public final String toString() {
        // Renders, for example, PointerKeyboardModifiers(packedValue=5).
        int i = this.packedValue;
        StringBuilder sb = new StringBuilder("PointerKeyboardModifiers(packedValue=");
        sb.append(i);
        sb.append(")");
        return sb.toString();
    }
}

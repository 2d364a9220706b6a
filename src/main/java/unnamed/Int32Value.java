/*
 * Immutable wrapper around one int, whose equality, hash and text form all come from that int
 * alone.
 */
package unnamed;

public final class Int32Value {

    public final int value;

    public Int32Value(int value) {
        this.value = value;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj instanceof Int32Value) {
            return this.value == ((Int32Value) obj).value;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Returning the int itself keeps equal wrappers hashing equally; for example, new
        // Int32Value(7) hashes to 7.
        return this.value;
    }

    @Override
    public final String toString() {
        StringBuilder sb2 = new StringBuilder("Int32Value{value=");
        return sb2.append(this.value).append("}").toString();
    }
}

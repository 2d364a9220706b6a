/*
 * Immutable pair of a string key and a Long value, with equality, hashing and string form all
 * based on both fields.
 */
package unnamed;

/**
 * A preference key with its value.
 */
public final class Preference {

    public final String key;

    public final Long value;

    public Preference(String key, Long value) {
        this.key = key;
        this.value = value;
    }//constructor()

    @Override
    public final boolean equals(Object other) {
        if (this == other)
            return true;
        if (!(other instanceof Preference))
            return false;
        Preference that = (Preference) other;
        // Both fields must be non-null on this side, since equals and hashCode call methods on
        // them directly.
        if (!key.equals(that.key))
            return false;
        if (!value.equals(that.value))
            return false;
        return true;
    }//equals()

    @Override
    public final int hashCode() {
        // For key "a" (hash 97) and value 1L (hash 1), the result is 97 * 31 + 1 = 3008.
        return (key.hashCode() * 31) + value.hashCode();
    }//hashCode()

    @Override
    public final String toString() {
        return "Preference(key=" + key + ", value=" + value + ")";
    }//toString()

}//class Preference

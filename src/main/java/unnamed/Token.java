/*
 * Wraps one string as a value: equality, hash and text form all come from that string, which may
 * be null.
 */
package unnamed;

import java.util.Arrays;
import java.util.Objects;

public final class Token {
    public final String value;

    public Token(String str) {
        this.value = str;
    }

    public final boolean equals(Object obj) {
        if (!(obj instanceof Token)) {
            return false;
        }
        return Objects.equals(this.value, ((Token) obj).value);
    }

    public final int hashCode() {
        // Equals 31 plus the string's hash, or 31 when the string is null.
        return Arrays.hashCode(new Object[]{this.value});
    }

    public final String toString() {
        return "Token{token=" + this.value + "}";
    }
}

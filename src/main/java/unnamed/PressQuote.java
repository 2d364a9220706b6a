/*
 * Immutable value pairing a logo resource id with a quote, equal when both fields match.
 */
package unnamed;

public final class PressQuote {
    public final int logoId;
    public final String quote;

    public PressQuote(int logoId, String quote) {
        this.logoId = logoId;
        this.quote = quote;
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof PressQuote)) {
            return false;
        }
        PressQuote press = (PressQuote) object;
        if (this.logoId != press.logoId) {
            return false;
        }
        return kotlin.jvm.internal.Intrinsics.areEqual(this.quote, press.quote);
    }

    @Override
    public final int hashCode() {
        // Combines as the logoId hash times 31 plus the quote's hash; e.g. logoId 2 gives 62 plus
        // the quote's hash.
        int logoIdHash = Integer.hashCode(this.logoId) * 31;
        return this.quote.hashCode() + logoIdHash;
    }

    @Override
    public final String toString() {
        return "PressQuotes(logoId=" + this.logoId + ", quote=" + this.quote + ")";
    }
}

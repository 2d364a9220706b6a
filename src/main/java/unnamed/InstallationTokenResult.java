/*
 * Immutable value holding a token string with its expiration and creation timestamps, compared and
 * hashed by all three fields.
 */
package unnamed;

public final class InstallationTokenResult {
    public final long tokenExpirationTimestamp;
    public final String token;
    public final long tokenCreationTimestamp;

    public InstallationTokenResult(final long tokenExpirationTimestamp, final String token, final long tokenCreationTimestamp) {
        this.token = token;
        this.tokenExpirationTimestamp = tokenExpirationTimestamp;
        this.tokenCreationTimestamp = tokenCreationTimestamp;
    }

    @Override
    public final boolean equals(final Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof InstallationTokenResult) {
            final InstallationTokenResult installationTokenResult = (InstallationTokenResult)o;
            // The token is dereferenced here and in hashCode, so a null token makes both throw
            // NullPointerException; the timestamps are compared as exact longs.
            if (this.token.equals(installationTokenResult.token) && this.tokenExpirationTimestamp == installationTokenResult.tokenExpirationTimestamp && this.tokenCreationTimestamp == installationTokenResult.tokenCreationTimestamp) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Each long is folded to 32 bits by XORing its high half onto its low half, then mixed in
        // with the multiplier 1000003; for example 2^32 + 5 folds to (2^32 + 5) ^ 1, whose low int
        // is 4.
        return ((this.token.hashCode() ^ 0xF4243) * 1000003 ^ (int)(this.tokenExpirationTimestamp ^ this.tokenExpirationTimestamp >>> 32)) * 1000003 ^ (int)(this.tokenCreationTimestamp ^ this.tokenCreationTimestamp >>> 32);
    }

    @Override
    public final String toString() {
        final StringBuilder sb = new StringBuilder("InstallationTokenResult{token=");
        sb.append(this.token);
        sb.append(", tokenExpirationTimestamp=");
        sb.append(this.tokenExpirationTimestamp);
        sb.append(", tokenCreationTimestamp=");
        return sb.append(this.tokenCreationTimestamp).append("}").toString();
    }
}

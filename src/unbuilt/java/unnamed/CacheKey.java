/*
 * Value key pairing a RequestKey with a flag; two keys are equal only when both parts match.
 */
package unnamed;

public final class CacheKey {
    public final boolean flag;
    public final RequestKey key;

    public CacheKey(RequestKey key, boolean flag) {
        this.key = key;
        this.flag = flag;
    }

    public final boolean equals(Object obj) {
        if ((obj instanceof CacheKey) && ((CacheKey) obj).key.equals(this.key) && ((CacheKey) obj).flag == this.flag) {
            return true;
        }
        return false;
    }

    public final int hashCode() {
        // Mixes the key's hash with 1000003 by XOR and multiply, then XORs the flag's hash (1231
        // for true, 1237 for false).
        return Boolean.valueOf(this.flag).hashCode() ^ ((this.key.hashCode() ^ 1000003) * 1000003);
    }
}

// Stand-in for Coil's MemoryCache.Key: the key a loaded image is cached under.
package unnamed;

public final class MemoryKey {
    public final String key;

    public MemoryKey(String key) {
        this.key = key;
    }

    @Override
    public boolean equals(Object other) {
        // Ignores the extras Coil's Key compares.
        return other instanceof MemoryKey && key.equals(((MemoryKey) other).key);
    }

    @Override
    public int hashCode() {
        return key.hashCode();
    }
}

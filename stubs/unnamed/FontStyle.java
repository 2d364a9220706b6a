// Stand-in for Coil's DataSource: where a loaded image came from.
package unnamed;

public enum FontStyle {
    MEMORY_CACHE,
    MEMORY,
    DISK,
    NETWORK,
}

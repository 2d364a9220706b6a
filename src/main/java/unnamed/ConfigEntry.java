/*
 * Immutable holder that pairs a string key with an EntryFactory; both fields are set once, at
 * construction.
 */
package unnamed;

public final class ConfigEntry {
    public final EntryFactory factory;
    public final String key;

    public ConfigEntry(String key, EntryFactory factory) {
        this.factory = factory;
        this.key = key;
    }
}

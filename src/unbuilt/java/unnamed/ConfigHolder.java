/*
 * Holds one ConfigValues, with a shared DEFAULT built from ConfigDefaults.CONFIG and a
 * DEFAULT_BUILDER companion instance.
 */
package unnamed;

public final class ConfigHolder {
    public static final ConfigHolderCompanion DEFAULT_BUILDER = new ConfigHolderCompanion(null);
    public static final ConfigHolder DEFAULT = new ConfigHolder(ConfigDefaults.CONFIG);
    public final ConfigValues config;

    public ConfigHolder(ConfigValues config) {
        this.config = config;
    }
}

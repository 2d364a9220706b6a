/*
 * Creates two boolean preferences, both defaulting to false, from the default factory once at
 * class load.
 */
package unnamed;

public final class DefaultFieldKeys {
    public static final BooleanPreference emptyKeyA;
    public static final BooleanPreference emptyKeyB;

    static {
        PreferenceFactory factory = PreferenceFactories.DEFAULT;
        emptyKeyA = factory.booleanPreference("", false);
        emptyKeyB = factory.booleanPreference("", false);
    }
}

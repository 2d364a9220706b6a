/*
 * Builds the scroll-effect modifier chain. applyScrollEffects adds modifiers only when active is
 * true and ScrollFlags.enabled is set: first, if fade is true, one that carries the shared default
 * config, then an effect modifier driven by the supplied config. Otherwise the input modifier is
 * returned unchanged.
 */
package unnamed;

public abstract class ScrollModifiers {

    public static final ScrollConfig defaultConfig;

    static {
        ColorDefaultsCompanion companion = ColorDefaults.Companion;
        defaultConfig = new ScrollConfig(
                10.0f,
                40.0f,
                10.0f,
                40.0f,
                true
        );
    }

    public static final Modifier applyScrollEffects(
            Modifier modifier,
            boolean active,
            boolean fade,
            Supplier0 config
    ) {
        if (active && ScrollFlags.enabled) {
            if (fade) {
                modifier = modifier.then(new ScrollConfigModifier(defaultConfig));
            }
            modifier = modifier.then(
                    new ScrollEffectModifier(config)
            );
        }
        return modifier;
    }
}

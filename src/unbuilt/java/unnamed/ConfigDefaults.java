/*
 * Builds the shared default configurations once, when the class loads: a small sized config
 * (primary 32, secondary 16, standard kind), a large one (64 and 64, extended kind) and a text
 * config (sizes 32 and 16). Each build runs in its own try block in a fixed order. An exception is
 * passed to ErrorHandler.handle and ends the whole block. Two further sized builds run between the
 * small and large ones, and their results are not kept.
 */
package unnamed;

public abstract class ConfigDefaults {
    public static final SizedConfig smallConfig;
    public static final SizedConfig largeConfig;
    public static final TextConfig textConfig;

    static {
        ConfigKind extended = ConfigKind.EXTENDED;
        Integer size64 = 64;
        ConfigKind standard = ConfigKind.STANDARD;
        ConfigVariant variant = ConfigVariant.PRIMARY;
        Integer size32 = 32;
        // Locals start at null so that each static final field can be assigned exactly once after
        // the block, whichever path ends it.
        SizedConfig small = null;
        SizedConfig large = null;
        TextConfig text = null;
        // The first failed build stops the rest; defaults not built yet stay null.
        buildAll: {
            try {
                SizedConfigBuilder builder = SizedConfig.builder();
                builder.primarySize = size32;
                builder.secondarySize = 16;
                builder.variant = variant;
                builder.kind = standard;
                small = builder.build();
            } catch (Exception e) {
                ErrorHandler.handle(e);
                break buildAll;
            }
            // The built value is discarded, but a failure here still leaves largeConfig and
            // textConfig null.
            try {
                SizedConfigBuilder builder = SizedConfig.builder();
                builder.primarySize = size32;
                builder.secondarySize = size32;
                builder.variant = variant;
                builder.kind = standard;
                builder.build();
            } catch (Exception e) {
                ErrorHandler.handle(e);
                break buildAll;
            }
            try {
                SizedConfigBuilder builder = SizedConfig.builder();
                builder.primarySize = size64;
                builder.secondarySize = size32;
                builder.variant = variant;
                builder.kind = extended;
                builder.build();
            } catch (Exception e) {
                ErrorHandler.handle(e);
                break buildAll;
            }
            // Stored as largeConfig only if the three earlier sized builds all succeeded.
            try {
                SizedConfigBuilder builder = SizedConfig.builder();
                builder.primarySize = size64;
                builder.secondarySize = size64;
                builder.variant = variant;
                builder.kind = extended;
                large = builder.build();
            } catch (Exception e) {
                ErrorHandler.handle(e);
                break buildAll;
            }
            // Runs only after all four sized builds succeed, and sets its sizes through setters
            // instead of fields.
            try {
                TextConfigBuilder textBuilder = TextConfig.builder();
                textBuilder.setFirstSize(32);
                textBuilder.setSecondSize(16);
                textBuilder.variant = TextConfigVariant.PRIMARY;
                text = textBuilder.build();
            } catch (Exception e) {
                ErrorHandler.handle(e);
                break buildAll;
            }
        }
        // These assignments come after the labeled block, so every break path still reaches them.
        smallConfig = small;
        largeConfig = large;
        textConfig = text;
    }
}

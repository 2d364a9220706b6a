/*
 * Pairs a shader source with a buffer of its own, created with argument 2 for each holder; neither
 * field is reassigned after construction.
 */
package unnamed;

public final class ShaderHolder {
    public static final ShaderHolderCompanion Companion = new ShaderHolderCompanion(null);
    public final ShaderBuffer buffer = new ShaderBuffer(2);
    public final ShaderSource source;

    public ShaderHolder(ShaderSource shaderSource) {
        this.source = shaderSource;
    }
}

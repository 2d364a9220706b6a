// Stand-in for the Coil decoder factory the app adds to its image loader's decoders; images decode through the stand-in loader only.
package unnamed;

public final class CustomDecoderFactory {
    public CustomDecoderFactory() {
    }
}

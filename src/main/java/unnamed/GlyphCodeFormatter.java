/*
 * Adapts PdfTextRenderer.toHexPadded to a one-argument function.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

/** The two-digit hex code of a glyph of the shaper's font from its index (codes start at 1). */
public final class GlyphCodeFormatter implements Function1 {
    public final PdfTextRenderer renderer;

    public GlyphCodeFormatter(PdfTextRenderer renderer) {
        this.renderer = renderer;
    }

    @Override
    public final Object invoke(Object index) {
        // Adds one before formatting, so index 0 is formatted as 1 and index 14 as 15.
        return PdfTextRenderer.toHexPadded(((Integer) index) + 1, 2);
    }
}

// Stand-in for PdfBox-Android's Charsets, under the name PdfTextRenderer calls it by.
package unnamed;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

public final class PdfCharsets {
    public static final Charset DEFAULT = StandardCharsets.US_ASCII;

    private PdfCharsets() {
    }
}

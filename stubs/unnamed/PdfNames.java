// Stand-in for PdfBox-Android's COSName constants, under the name PdfTextRenderer calls it by.
package unnamed;

public final class PdfNames {
    public static final PdfName PDF = PdfName.of("PDF");

    private PdfNames() {
    }
}

// Stand-in for PdfBox-Android's PDStream, under the name PdfTextRenderer calls it by.
package unnamed;

public final class PdfStream {
    public final Object dict = new PdfStreamData();

    public PdfStream(PdfDocument2 owner) {
    }
}

// Stand-in for PdfBox-Android's COSFloat, under the name PdfTextRenderer calls it by.
package unnamed;

public final class PdfFloat {
    public final float value;

    public PdfFloat(float value) {
        this.value = value;
    }
}

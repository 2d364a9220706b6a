// Stand-in for PdfBox-Android's PDRectangle, under the name PdfTextRenderer calls it by.
package unnamed;

public final class PdfRect {
    private final float lowerLeftY;
    private final float upperRightY;

    public PdfRect(float lowerLeftY, float upperRightY) {
        this.lowerLeftY = lowerLeftY;
        this.upperRightY = upperRightY;
    }

    public float getLowerLeftY() {
        return lowerLeftY;
    }

    public float getUpperRightY() {
        return upperRightY;
    }
}

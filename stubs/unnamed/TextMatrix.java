// Stand-in for PdfBox-Android's Matrix, under the name PdfTextRenderer calls it by.
package unnamed;

public final class TextMatrix {
    public final float x;
    public final float y;

    private TextMatrix(float x, float y) {
        this.x = x;
        this.y = y;
    }

    public static TextMatrix translate(float x, float y) {
        return new TextMatrix(x, y);
    }
}

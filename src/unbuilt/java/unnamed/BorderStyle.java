/*
 * Wraps a PDF border dictionary and reads or writes its style, width, dash array and differences
 * entries. Getters fall back to defaults: style "S" when absent and width 1.0. For the two array
 * entries a default array is built and stored into the dictionary, so a read can change it.
 * Setters write through to the same dictionary.
 */
package unnamed;

public class BorderStyle implements PdfPageSource {
    public static final String STYLE_SOLID = "S";
    public static final String STYLE_DASHED = "D";
    /**
     * getDictionary hands out this same reference, so edits made through either side are visible
     * to both.
     */
    private final PdfDict dictionary;

    public BorderStyle() {
        PdfDict dict = new PdfDict();
        this.dictionary = dict;
    }

    public BorderStyle(PdfDict dict) {
        this.dictionary = dict;
    }

    @Override
    public PdfDict getDictionary() {
        return this.dictionary;
    }

    public DashPattern getDashArray() {
        PdfDict pdfDict = this.dictionary;
        PdfName pdfName = PdfName.D;
        PdfArray pdfArray = (PdfArray)pdfDict.getItem(pdfName);
        // A missing dash array becomes three DASH_DEFAULT numbers and is stored under D, so later
        // reads return that stored array.
        if(pdfArray == null) {
            pdfArray = new PdfArray();
            PdfNumber pdfNumber = PdfNumber.DASH_DEFAULT;
            pdfArray.add(pdfNumber);
            pdfArray.add(pdfNumber);
            pdfArray.add(pdfNumber);

            this.dictionary.setItem(pdfName, pdfArray);
        }
        // The phase is always DashPhase.DEFAULT; no phase is read from the dictionary.
        return new DashPattern(pdfArray.toFloatArray(), DashPhase.DEFAULT);
    }

    public String getStyle() {
        String style = this.dictionary.getString(PdfName.STYLE);
        if(style == null) {
            style = "S";
        }
        return style;
    }

    public float getWidth() {
        return this.dictionary.getFloat(PdfName.WIDTH, 1.0F);
    }

    public void setDashArray(DashPattern style) {
        PdfArray dashArray = null;
        // Each dash value becomes one PdfFloat in the same order. A null pattern passes null to
        // setItem for D.
        if(style != null) {
            dashArray = new PdfArray();
            float[] values = style.values;
            dashArray.items.clear();
            for(float f : values) {
                dashArray.add(new PdfFloat(f));
            }
        }
        this.dictionary.setItem(PdfName.D, dashArray);
    }

    public void setStyle(String style) {
        this.dictionary.setString(PdfName.STYLE, style);
    }

    public void setWidth(float width) {
        this.dictionary.setFloat(PdfName.WIDTH, width);
    }

    public PdfArrayView getDifferences() {
        PdfDict pdfDict = this.dictionary;
        PdfName pdfName = PdfName.DIFFERENCES;
        PdfArray pdfArray = (PdfArray)pdfDict.getItem(pdfName);
        // A missing differences entry is seeded with one DIFFERENCE_DEFAULT number and stored.
        if(pdfArray == null) {
            pdfArray = new PdfArray();
            pdfArray.add(PdfNumber.DIFFERENCE_DEFAULT);
            this.dictionary.setItem(pdfName, pdfArray);
        }

        // The differences array becomes the only element of a new outer array, and the view points
        // at index 0 of that outer array.
        PdfArray pdfArray1 = new PdfArray();
        pdfArray1.add(pdfArray);
        PdfArrayView pdfArrayView = new PdfArrayView(pdfArray1, 0);
        return pdfArrayView;
    }

    public void setDifferences(PdfArray differences) {
        PdfArray array= differences;
        if(differences == null) {
            array = null;
        }
        this.dictionary.setItem(PdfName.DIFFERENCES, array);
    }
}

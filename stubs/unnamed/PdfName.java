// Stand-in for PdfBox-Android's COSName, under the name PdfTextRenderer calls it by.
package unnamed;

/** A PDF name. */
public final class PdfName {
    public static final PdfName BASE_FONT = new PdfName("BaseFont");
    public static final PdfName CHAR_PROCS = new PdfName("CharProcs");
    public static final PdfName DIFFERENCES = new PdfName("Differences");
    public static final PdfName ENCODING = new PdfName("Encoding");
    public static final PdfName FIRST_CHAR = new PdfName("FirstChar");
    public static final PdfName FONT = new PdfName("Font");
    public static final PdfName FONT_BBOX = new PdfName("FontBBox");
    public static final PdfName FONT_DESCRIPTOR = new PdfName("FontDescriptor");
    public static final PdfName FONT_MATRIX = new PdfName("FontMatrix");
    public static final PdfName LAST_CHAR = new PdfName("LastChar");
    public static final PdfName LENGTH = new PdfName("Length");
    public static final PdfName PAGES = new PdfName("Pages");
    public static final PdfName SUBTYPE = new PdfName("Subtype");
    public static final PdfName TO_UNICODE = new PdfName("ToUnicode");
    public static final PdfName TYPE = new PdfName("Type");
    public static final PdfName TYPE3 = new PdfName("Type3");
    /**
     * This stub gives W the name Widths, while PdfBox's COSName.W is the name W and Widths is
     * COSName.WIDTHS.
     */
    public static final PdfName W = new PdfName("Widths");

    public final String name;

    private PdfName(String name) {
        this.name = name;
    }

    public static PdfName of(String name) {
        return new PdfName(name);
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof PdfName && ((PdfName) other).name.equals(name);
    }

    @Override
    public int hashCode() {
        return name.hashCode();
    }
}

// Stand-in for PdfBox-Android's PDType3Font, under the name PdfTextRenderer calls it by.
package unnamed;

/** A font made from a font dictionary. */
public final class PdfResult2 {
    public final PdfDict dict;

    public PdfResult2(PdfDict dict, ResourceCache resourceCache) {
        this.dict = dict;
    }
}

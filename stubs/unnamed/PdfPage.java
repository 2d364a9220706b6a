// Stand-in for PdfBox-Android's PDPage, under the name PdfTextRenderer calls it by.
package unnamed;

public final class PdfPage {
    public final PdfDict dictionary;

    public PdfPage(PdfDict dictionary, ResourceCache resourceCache) {
        this.dictionary = dictionary;
    }

    /** The page's media box; U.S. Letter when it has none. */
    public PdfRect getCropBox() {
        // Reads only MediaBox and never a CropBox entry, which PDPage.getCropBox uses first when
        // the page has one.
        Object box = dictionary.get(PdfName.of("MediaBox"));
        if (box instanceof PdfArray) {
            PdfArray array = (PdfArray) box;
            return new PdfRect(((PdfFloat) array.items.get(1)).value, ((PdfFloat) array.items.get(3)).value);
        }
        return new PdfRect(0f, 792f);
    }
}

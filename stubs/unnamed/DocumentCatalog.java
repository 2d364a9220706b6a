// Stand-in for PdfBox-Android's PDDocumentCatalog, under the name PdfTextRenderer calls it by.
package unnamed;

public final class DocumentCatalog {
    public final Object dict;
    public final Object document;

    public DocumentCatalog(PdfDict dict, PdfDocument2 document) {
        this.dict = dict;
        this.document = document;
    }
}

/*
 * Adapts a PdfArray to PdfPageSource: getObject returns the wrapped array itself.
 */
package unnamed;

public final class ContextWrapper2 implements PdfPageSource {
    public final PdfArray delegate;

    public ContextWrapper2(PdfArray pdfArray) {
        this.delegate = pdfArray;
    }

    @Override
    public PdfObject getObject() {
        return this.delegate;
    }
}

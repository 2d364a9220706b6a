/*
 * Owns one Android PdfDocument, created together with the holder.
 */
package unnamed;

import android.graphics.pdf.PdfDocument;

public final class PdfDocumentHolder {
    public final PdfDocument document = new PdfDocument();
}

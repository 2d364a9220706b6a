/*
 * A factory object: each invoke returns a new PdfDocumentHolder.
 */
package unnamed

/** Makes each render's own PDF document. */
object DefaultPdfSource : () -> PdfDocumentHolder {
    override fun invoke(): PdfDocumentHolder = PdfDocumentHolder()
}

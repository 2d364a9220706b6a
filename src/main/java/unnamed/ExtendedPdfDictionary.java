/*
 * Final PdfDict subtype that declares no fields or methods of its own.
 */
package unnamed;

public final class ExtendedPdfDictionary extends PdfDict {
}

package unnamed

import kotlin.ByteArray

/** A rendered CV: the PDF file's bytes and its number of pages. */
class PdfResult(val bytes: ByteArray, val pageCount: Int)

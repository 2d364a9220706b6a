/*
 * Prefetches all section data, renders it to PDF bytes, then writes the bytes on the IO dispatcher
 * to a fixed cache file name, so each call replaces the previous CV.pdf.
 */
package unnamed

import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import mivirio.cvbuilder.MyApplication

/** Renders the stored CV in its chosen template and settings into a PDF file in the cache. */
class CvPdfGenerator(
    private val loader: CvSectionLoader = CvSectionLoader(),
    private val renderer: PdfPageRenderer = PdfPageRenderer(),
) {
    /** The written file and its number of pages. */
    suspend fun generate(): Pair<File?, Int> {
        // Loading completes before rendering starts, so the renderer receives every section at
        // once.
        val result = renderer.render(loader.prefetchAll())
        val file = File(MyApplication.companion.getAppContext().cacheDir, "CV.pdf")
        withContext(Dispatchers.IO) { file.writeBytes(result.bytes) }
        return file to result.pageCount
    }
}

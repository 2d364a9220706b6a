/*
 * loadCvPreview draws on the IO dispatcher and sets the bitmap from the main thread, and
 * clearCvPreview empties it. Callers only see the read-only LiveData.
 */
package viewmodel

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.pdf.PdfRenderer
import android.os.ParcelFileDescriptor
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import mivirio.cvbuilder.CvSectionWriter
import mivirio.cvbuilder.R
import unnamed.CvDataProvider
import unnamed.PageSize

/** The CV preview: the CV written as a PDF and its first page drawn at twice the paper size in points. */
class ViewCvViewModel(private val context: Context, private val repository: CvDataProvider) : ViewModel() {
    private val preview = MutableLiveData<Bitmap?>()
    val cvPreview: LiveData<Bitmap?>
        get() = preview

    /** Set to keep the shown preview on the next resume. */
    var skipNextReload = false

    fun loadCvPreview() {
        viewModelScope.launch {
            // viewModelScope runs on the main thread, so setting value after withContext returns
            // is allowed.
            preview.value = withContext(Dispatchers.IO) { drawFirstPage() }
        }
    }

    fun clearCvPreview() {
        preview.value = null
    }

    private fun drawFirstPage(): Bitmap {
        CvSectionWriter(context).a()
        // The PDF is read from the cache directory under the pdf_file_name string.
        val file = File(context.cacheDir, context.getString(R.string.pdf_file_name))
        // Page sizes in PDF points: Letter is 612 x 792, and anything else is 595 x 842 (A4).
        val (width, height) = if (repository.getCvPageSize() == PageSize.LETTER) 612 to 792 else 595 to 842
        // Doubled, an A4 page gives 1190 x 1684 pixels, about 8 MB at 4 bytes each.
        val bitmap = Bitmap.createBitmap(width * 2, height * 2, Bitmap.Config.ARGB_8888)
        // White first, since the renderer draws onto the bitmap and would leave blank areas
        // transparent.
        bitmap.eraseColor(Color.WHITE)
        // use closes page, renderer and descriptor in reverse order, even on failure. With no clip
        // and no transform, the page is scaled to fill the bitmap.
        ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY).use { input ->
            PdfRenderer(input).use { renderer ->
                renderer.openPage(0).use { page -> page.render(bitmap, null, null, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY) }
            }
        }
        return bitmap
    }
}

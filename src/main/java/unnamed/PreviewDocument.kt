/*
 * Holds one preview page at a time. applyScale stores the scale and calls createBitmap, which
 * allocates a fresh bitmap and a canvas pre-scaled so that drawing code works in page points.
 * getCanvas2 throws until createBitmap or applyScale has run.
 */
package unnamed

import android.graphics.Bitmap
import android.graphics.Canvas

/**
 * The template chooser's preview page: a bitmap of an A4 page (595 by 842 points) at the preview's
 * scale, with a canvas that draws on it in page points.
 */
class PreviewDocument {
    @JvmField var bitmap: Bitmap? = null
    /** The page's size; the preview is always an A4 page. */
    @JvmField val pageInfo: PageSize = PageSize.A4
    /** Set once a finished page is handed out. */
    @JvmField var completedPreview: PreviewSnapshot? = null
    @JvmField var isComplete: Boolean = false
    private var canvas: Canvas? = null
    private var scale: Float = 1f

    /** Sets the points-to-pixels scale and starts a new page at that scale. */
    fun applyScale(scale: Float) {
        this.scale = scale
        createBitmap()
    }

    /** Starts a new, white page; what was drawn before is dropped. */
    fun createBitmap() {
        // Each side is at least one pixel. At scale 0.5 the page is 297 by 421 pixels (595 × 0.5 =
        // 297.5, truncated); a scale of 0 still gives a 1 by 1 bitmap.
        val page = Bitmap.createBitmap(Math.max(1, (595f * scale).toInt()), Math.max(1, (842f * scale).toInt()), Bitmap.Config.ARGB_8888)
        page.eraseColor(-1)
        val pageCanvas = Canvas(page)
        // Because the canvas is scaled, a caller drawing at x = 595 reaches the bitmap's right
        // edge whatever the scale.
        pageCanvas.scale(scale, scale)
        bitmap = page
        canvas = pageCanvas
    }

    /** The page's canvas; a page must have been started. */
    fun getCanvas2(): Canvas = canvas ?: throw IllegalStateException("A preview page must be started before drawing")
}

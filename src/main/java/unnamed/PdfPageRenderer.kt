/*
 * Renders CV data into a multi-page PDF with Android's PdfDocument, and supplies the layout values
 * and paints that page-drawing code asks for. A call to render runs under a mutex because all
 * state lives in fields. It applies the settings, binds the CV data, opens the first page, draws
 * each section, finishes the last page and writes the document to bytes. Section code calls
 * startNewPage to move on. drawTextAt either draws text directly or, when a text shaper is active,
 * draws it and also records positioned cluster runs, which the shaper later applies to the written
 * PDF. closeDocument always clears the page, document and shaper fields, so the next render passes
 * its state check.
 */
package unnamed

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.pdf.PdfDocument
import android.icu.text.BreakIterator
import java.io.ByteArrayOutputStream
import kotlin.ByteArray
import java.text.Bidi
import kotlin.math.ceil
import kotlin.math.max
import kotlin.math.min
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import mivirio.cvbuilder.R

class PdfPageRenderer : CvPageRenderer {

    companion object {
        /**
         * Page counter value before any page is opened; openNewPage increments it, so the first
         * page is numbered 1.
         */
        const val NO_PAGE = 0
    }

    /**
     * Set by applyConfig; reading it earlier through getLanguage throws because it is lateinit.
     */
    private lateinit var selectedLanguage: AppLanguage
    private var renderedDocument: PdfDocumentHolder? = null
    /**
     * Non-null only between openNewPage and finishPage; getCanvas2 and finishPage depend on it.
     */
    private var currentPage: PdfDocument.Page? = null
    private var pageNumber = NO_PAGE
    /**
     * Non-null only during a render that needs shaped text; drawTextAt picks its mode from it.
     */
    private var textShaper: PdfTextRenderer? = null

    /**
     * Holds the value passed to moveCursor and returned by getCursorY.
     */
    private var scale = 0f

    private val documentFactory: () -> PdfDocumentHolder = DefaultPdfSource

    private var palette = Palette.BlueClassic
    private var pageSize = PageSize.A4
    /**
     * These defaults match what applyConfig derives from sizes 24, 14 and 11: 11 + 4 = 15, 14 + 9
     * = 23, and 23 - 8 = 15.
     */
    private var headerSize = 24f
    private var bodySize = 14f
    private var captionSize = 11f
    private var lineSpacing = 23f
    private var marginBottom = 15f
    private var footerY = 15f

    private val primaryPaint = Paint()
    private val secondaryPaint = Paint()
    private val tertiaryPaint = Paint()

    /**
     * Margin size from settings; it also feeds getMargin, getLeftEdge, getSideWidth, the
     * disclaimer position and the measurer width.
     */
    private var headerHeight = 30f

    private var headerRegion = ContactInfoDetails()

    private var documentInfo = ContactDetails()

    private var titleRegion = ContactInfoDetails()

    private var leftRegions = emptyArray<ContactInfoDetails>()

    private var topRegions = emptyArray<ContactInfoDetails>()

    private var footerRegion = ContactInfoDetails()

    private var contentRegions = emptyArray<ContactInfoDetails>()

    private var rightRegions = emptyArray<ContactInfoDetails>()

    private var signatureRegion = ContactInfoDetails()

    private var bottomRegions = emptyArray<ContactInfoDetails>()

    private var showHeader = true

    private var showFooter = true

    private var showBorder = true

    private var themeIndex = ColorPalette.defaultColor()

    /**
     * Serializes render and createTextMeasurer, since both rewrite the shared fields.
     */
    private val renderLock = Mutex()

    /**
     * Section code gets secondaryPaint here; finishPage borrows the same paint object.
     */
    override fun getMainPaint(): Paint = secondaryPaint

    override fun getThemeColor(): Int = themeIndex

    override fun getCanvas2(): Canvas {
        val p = currentPage
        // Throws IllegalStateException outside an open page, for example after finishPage.
        check(p != null) { "A PDF page must be open before accessing its canvas" }
        return p.canvas
    }

    override fun getSkillItems(): Array<ContactInfoDetails> = topRegions

    override fun setSkillItems(value: Array<ContactInfoDetails>) {
        topRegions = value
    }

    override fun hasPhoto(): Boolean = showFooter

    fun finishPage() {
        // Returns when no page is open, so it can be called again after the page is closed.
        val page = currentPage ?: return
        // Only the first page of a Polish CV gets the consent line, drawn at 6pt and centered;
        // with an A4 page and margin 30 its baseline sits at 842 - 15 + 6 = 833.
        if (pageNumber == 1) {
            when (getLanguage()) {
                AppLanguage.POLISH -> {
                    val disclaimer = CvPageRenderer.getString(
                        R.string.pl_cv_data_consent,
                    )
                    val paint = secondaryPaint
                    paint.textSize = 6f
                    paint.textAlign = Paint.Align.CENTER
                    drawTextAt(
                        getCanvas2(),
                        disclaimer,
                        getWidth() / 2f,
                        getBottomLimit() - headerHeight / 2f + 6f,
                        paint,
                    )
                    // Resets the shared paint to the caption size and left alignment after
                    // borrowing it.
                    paint.textSize = captionSize
                    paint.textAlign = Paint.Align.LEFT
                }

                else -> Unit
            }
        }
        // The page is finished before currentPage is cleared; PdfDocument allows only one open
        // page at a time.
        checkNotNull(renderedDocument).document.finishPage(page)
        currentPage = null
    }

    override fun getBodyTextSize(): Float = captionSize

    /**
     * With no shaper the text is drawn directly. Otherwise it is drawn for display and also
     * recorded in shaper.entries, so the shaper can rebuild it in the final PDF.
     */
    override fun drawTextAt(canvas: Canvas, text: String, x: Float, y: Float, paint: Paint) {
        val shaper = textShaper
        if (shaper == null) {
            canvas.drawText(text, x, y, paint)
            return
        }
        // Zero-based page index stored with each run, so page 1 becomes 0.
        val pageIndex = pageNumber - 1
        // Empty text is dropped only in shaper mode; the direct path above still draws it.
        if (text.isEmpty()) return

        val measured = paint.measureText(text)
        // Turns the aligned x into the text's left edge; centered text 100 wide at x 300 starts at
        // 250.
        val alignOffset = when (paint.textAlign) {
            Paint.Align.CENTER -> measured / 2f
            Paint.Align.RIGHT -> measured
            else -> 0f
        }
        var startX = x - alignOffset

        // Draw as vector outlines when every visible glyph has one, otherwise fall back to a bitmap
        val path = Path()
        // Per-char advances; clusters and code points with no positive width are skipped in the
        // outline checks.
        val widths = FloatArray(text.length)
        paint.getTextWidths(text, widths)
        var outlinesAvailable = true
        val graphemes = BreakIterator.getCharacterInstance(paint.textLocale)
        graphemes.setText(text)
        var start = graphemes.first()
        var end = graphemes.next()
        // First pass: every visible grapheme cluster must yield a non-empty outline.
        while (end != BreakIterator.DONE) {
            if ((start until end).any { widths[it] > 0f } &&
                text.substring(start, end).any { !it.isWhitespace() }
            ) {
                path.reset()
                paint.getTextPath(text, start, end, 0f, 0f, path)
                if (path.isEmpty) {
                    outlinesAvailable = false
                    break
                }
            }
            start = end
            end = graphemes.next()
        }
        if (outlinesAvailable) {
            // Second pass applies the same check to each visible code point, using the width of
            // its first char.
            var index = 0
            while (index < text.length) {
                val codePoint = text.codePointAt(index)
                val nextIndex = index + Character.charCount(codePoint)
                if (!Character.isWhitespace(codePoint) && !Character.isSpaceChar(codePoint) &&
                    widths[index] > 0f
                ) {
                    path.reset()
                    paint.getTextPath(text, index, nextIndex, 0f, 0f, path)
                    if (path.isEmpty) {
                        outlinesAvailable = false
                        break
                    }
                }
                index = nextIndex
            }
        }
        if (outlinesAvailable) {
            path.reset()
            // Outlines the whole string at x, y and fills it, so the text stays vector in the PDF.
            paint.getTextPath(text, 0, text.length, x, y, path)
            canvas.drawPath(path, paint)
        } else {
            val bounds = Rect()
            paint.getTextBounds(text, 0, text.length, bounds)
            // The bitmap box covers both the ink bounds and the advance with a 1px margin; left is
            // at most -1, so glyphs that start before the origin still fit.
            val left = min(0, bounds.left) - 1f
            val top = bounds.top - 1f
            val bitmapWidth = max(paint.measureText(text), bounds.right.toFloat()) - left + 1f
            val bitmapHeight = bounds.bottom - top + 1f
            // Renders at up to 4x but keeps the longer side within 4096 pixels; a 200 by 20 box
            // gets scale 4 (800 by 80), while a 2048-wide one gets 2.
            val bitmapScale = min(4f, 4096f / max(bitmapWidth, bitmapHeight))
            val bitmap = Bitmap.createBitmap(
                ceil(bitmapWidth * bitmapScale).toInt().coerceAtLeast(1),
                ceil(bitmapHeight * bitmapScale).toInt().coerceAtLeast(1),
                Bitmap.Config.ARGB_8888,
            )
            try {
                val bitmapCanvas = Canvas(bitmap)
                bitmapCanvas.scale(bitmapScale, bitmapScale)
                // A copy of the paint, so forcing left alignment leaves the caller's paint
                // unchanged; startX already includes the alignment offset.
                val leftAligned = Paint(paint)
                leftAligned.textAlign = Paint.Align.LEFT
                bitmapCanvas.drawText(text, -left, -top, leftAligned)
                val drawLeft = left + startX
                val drawTop = y + top
                // Drawn into a destination rect in page units, so the bitmap is scaled back down
                // by bitmapScale.
                canvas.drawBitmap(
                    bitmap,
                    null,
                    RectF(drawLeft, drawTop, bitmapWidth + drawLeft, bitmapHeight + drawTop),
                    null,
                )
            } finally {
                // Recycled in finally so the pixel buffer is freed even if drawing throws.
                bitmap.recycle()
            }
        }

        // Record the text as visually ordered runs of clusters for the shaper
        val bidi = Bidi(text, Bidi.DIRECTION_DEFAULT_LEFT_TO_RIGHT)
        val chars = text.toCharArray()
        val runCount = bidi.runCount
        val order = Array(runCount) { it }
        val levels = ByteArray(bidi.runCount) { bidi.getRunLevel(it).toByte() }
        Bidi.reorderVisually(levels, 0, order, 0, runCount)
        for (visualIndex in 0 until runCount) {
            val run = order[visualIndex]
            val runStart = bidi.getRunStart(run)
            val runLimit = bidi.getRunLimit(run)
            // Odd embedding levels are right-to-left.
            val isRtl = bidi.getRunLevel(run) % 2 != 0
            val clusters = BreakIterator.getCharacterInstance(paint.textLocale)
            clusters.setText(text.substring(runStart, runLimit))
            val glyphGroups = ArrayList<List<TextCluster>>()
            var clusterStart = clusters.first()
            var clusterEnd = clusters.next()
            var advance = 0f
            while (clusterEnd != BreakIterator.DONE) {
                val offset = runStart + clusterEnd
                // Advance from the run start to the end of this cluster; subtracting the previous
                // value gives this cluster's own width.
                val runAdvance = paint.getRunAdvance(chars, runStart, runLimit, runStart, runLimit, isRtl, offset)
                val cluster = text.substring(runStart + clusterStart, offset)
                val chunks = ArrayList<String>()
                val clusterAdvance = runAdvance - advance
                var chunkStart = 0
                while (chunkStart < cluster.length) {
                    // Splits long clusters into chunks of at most 255 chars without separating a
                    // surrogate pair; a 300-char cluster becomes 255 and 45 chars, and each chunk
                    // gets half the cluster advance.
                    var chunkEnd = min(chunkStart + 255, cluster.length)
                    if (chunkEnd < cluster.length && Character.isHighSurrogate(cluster[chunkEnd - 1])) {
                        chunkEnd--
                    }
                    chunks.add(cluster.substring(chunkStart, chunkEnd))
                    chunkStart = chunkEnd
                }
                glyphGroups.add(chunks.map { TextCluster(it, clusterAdvance / chunks.size) })
                advance = runAdvance
                clusterStart = clusterEnd
                clusterEnd = clusters.next()
            }
            // Clusters of a right-to-left run are reversed so the recorded list reads left to
            // right from startX.
            shaper.entries.add(
                ShapedTextRun(
                    (if (isRtl) glyphGroups.reversed() else glyphGroups).flatten(),
                    pageIndex,
                    startX,
                    y,
                    paint.textSize,
                    paint.ascent(),
                    paint.descent(),
                )
            )
            // The next visual run starts where this run's total advance ends.
            startX += advance
        }
    }

    override fun getContactData(): ContactDetails = documentInfo

    override fun setCvData(value: ContactDetails) {
        documentInfo = value
    }

    override fun getHeaderItem(): ContactInfoDetails = headerRegion

    override fun setHeaderItem(value: ContactInfoDetails) {
        headerRegion = value
    }

    override fun hasLocation(): Boolean = showHeader

    override fun getSummaryItem(): ContactInfoDetails = footerRegion

    override fun setSummaryItem(value: ContactInfoDetails) {
        footerRegion = value
    }

    override fun getTitleTextSize(): Float = bodySize

    override fun getLineHeight(): Float = footerY

    override fun getPersonalInfo(): ContactInfoDetails = titleRegion

    override fun setPersonalInfo(value: ContactInfoDetails) {
        titleRegion = value
    }

    override fun getMargin(): Float = headerHeight

    override fun getCursorY(): Float = scale

    /**
     * The measurer width is the page width minus both margins, 595 - 2 * 30 = 535 for A4 with
     * margin 30. The paint is copied, so later changes to secondaryPaint do not reach the
     * measurer.
     */
    suspend fun createTextMeasurer(
        settings: PdfRenderSettings,
        options: LayoutOptions,
    ): CvTextMeasurer = renderLock.withLock {
        applyConfig(settings)
        applyFonts()
        CvTextMeasurer(Paint(secondaryPaint), getWidth() - headerHeight * 2f, options)
    }

    suspend fun render(request: RenderRequest): PdfResult = renderLock.withLock {
        // Fails fast if a previous render left a document or page open.
        check(renderedDocument == null && currentPage == null) {
            "The previous PDF render did not release its state"
        }
        val settings = request.settings
        val data = request.data
        applyConfig(settings)
        bindCvData(data, this)
        val v = documentFactory()
        renderedDocument = v
        pageNumber = NO_PAGE
        // Shaped text is recorded for Thai, Traditional Chinese, or data flagged by
        // requiresShapedText; otherwise text is drawn directly.
        textShaper = if (
            selectedLanguage == AppLanguage.THAI ||
            selectedLanguage == AppLanguage.CHINESE_TRADITIONAL ||
            requiresShapedText(data)
        ) PdfTextRenderer() else null
        val result = try {
            applyFonts()
            // The first page is opened without drawBackground, unlike pages opened through
            // startNewPage.
            openNewPage()
            forEachSection(this, request.sections) { section ->
                drawSection(section, request)
            }
            finishPage()
            val output = ByteArrayOutputStream()
            // The document must be written before closeDocument closes it; use closes the stream
            // afterwards.
            output.use(v.document::writeTo)
            var pdf = output.toByteArray()
            // The shaper rewrites the written bytes using the runs recorded by drawTextAt.
            textShaper?.let { shaper ->
                pdf = shaper.renderPdf(pdf)
            }
            // pageNumber now equals the number of pages opened.
            PdfResult(pdf, pageNumber)
        } catch (t: Throwable) {
            // Cleanup failures are attached as suppressed to the original exception, which is then
            // rethrown.
            closeDocument(v, t)
            throw t
        }
        // On success, closeDocument throws any cleanup failure itself.
        closeDocument(v, null)
        result
    }

    override fun getExtraItem(): ContactInfoDetails = signatureRegion

    override fun setExtraItem(value: ContactInfoDetails) {
        signatureRegion = value
    }

    override fun getLanguage(): AppLanguage = selectedLanguage

    override fun getLeftItems(): Array<ContactInfoDetails> = rightRegions

    override fun setLeftItems(value: Array<ContactInfoDetails>) {
        rightRegions = value
    }

    override fun hasEmail(): Boolean = showBorder

    override fun getProjectItems(): Array<ContactInfoDetails> = contentRegions

    override fun setProjectItems(value: Array<ContactInfoDetails>) {
        contentRegions = value
    }

    /**
     * Page width in points: 595 for A4, 612 otherwise.
     */
    override fun getWidth(): Float = if (pageSize == PageSize.A4) 595f else 612f

    override fun getContactItems(): Array<ContactInfoDetails> = bottomRegions

    override fun setContactItems(value: Array<ContactInfoDetails>) {
        bottomRegions = value
    }

    override fun getPageHeight(): Float = lineSpacing

    override fun getBottomLimit(): Float = if (pageSize == PageSize.A4) 842f else 792f

    /**
     * With margin 30 this gives 30 + 85 + 6 = 121; getSideWidth gives 140.
     */
    override fun getLeftEdge(): Float = headerHeight + 85f + 6f

    override fun getTheme(): Palette = palette

    override fun getLineGap(): Float = 6f

    override fun moveCursor(amount: Float) {
        scale = amount
    }

    override fun getLineSpacing(): Float = marginBottom

    fun closeDocument(holder: PdfDocumentHolder, cause: Throwable?) {
        var failure: Throwable? = null
        // A page left open by a failure is finished first, so PdfDocument holds no open page when
        // it is closed.
        if (currentPage != null) {
            try {
                finishPage()
            } catch (t: Throwable) {
                failure = t
            }
            currentPage = null
        }
        try {
            holder.document.close()
        } catch (t: Throwable) {
            if (failure == null) {
                failure = t
            } else if (failure !== t) {
                failure.addSuppressed(t)
            }
        } finally {
            renderedDocument = null
            currentPage = null
            textShaper = null
        }
        // With no cause, the first cleanup failure propagates; with one, it is attached to the
        // cause, and the caller rethrows the cause.
        if (failure != null) {
            if (cause == null) throw failure
            if (cause !== failure) cause.addSuppressed(failure)
        }
    }

    fun openNewPage() {
        pageNumber++
        val v = checkNotNull(renderedDocument)
        // Page size in points: 595 by 842 for A4, 612 by 792 otherwise.
        val pageInfo = PdfDocument.PageInfo.Builder(
            getWidth().toInt(),
            getBottomLimit().toInt(),
            pageNumber
        ).create()
        currentPage = v.document.startPage(pageInfo)
    }

    /**
     * Order matters: PdfDocument needs the current page finished before it starts a new one, and
     * the background goes on the new canvas.
     */
    override fun startNewPage() {
        finishPage()
        openNewPage()
        drawBackground()
    }

    override fun getSideWidth(): Float = headerHeight + 85f + 25f

    override fun getTextPaint(): Paint = primaryPaint

    override fun getNameTextSize(): Float = headerSize

    override fun getDefaultPaint(): Paint = tertiaryPaint

    override fun getCareerItems(): Array<ContactInfoDetails> = leftRegions

    override fun setCareerItems(value: Array<ContactInfoDetails>) {
        leftRegions = value
    }

    fun applyConfig(settings: PdfRenderSettings) {
        val cfg = settings.cvSettings
        palette = settings.template
        pageSize = settings.pageSize
        val palColors = CvPageRenderer.getThemeColors(palette)
        // Out-of-range color indexes are clamped, so index 7 with five colors picks index 4; an
        // empty palette uses the fallback color.
        themeIndex = if (palColors.isEmpty()) ColorPalette.fallbackColor()
        else palColors[settings.templateColorIndex.coerceIn(0, palColors.lastIndex)] as Int
        headerSize = cfg.nameFontSize
        bodySize = cfg.titleFontSize
        captionSize = cfg.normalFontSize
        headerHeight = cfg.marginSize
        // Spacing values are derived from the font sizes: normal size 11 gives 15, and title size
        // 14 gives 23 and then 15.
        marginBottom = captionSize + 4f
        lineSpacing = bodySize + 9f
        footerY = lineSpacing - 8f
        selectedLanguage = settings.language
        // includeEmail is read back through hasLocation, includeMobile through hasPhoto and
        // includeAddress through hasEmail.
        showHeader = settings.includeEmail
        showFooter = settings.includeMobile
        showBorder = settings.includeAddress
    }
}

/*
 * Draws preview images of CV templates for a template picker. The view model acts as its own
 * CvPageRenderer. It has fixed page metrics of 595 by 842, the A4 size in points, and lateinit
 * fields for each CV section behind the renderer getters and setters. fillSampleCv passes this
 * object to fillResume to fill a sample CV. drawPreview refills the sample when the CV language
 * changes, draws it on the default dispatcher with DrawCvCoroutine and publishes the bitmap
 * through bitmapState. A remote config flag sets the template list order, and templateState
 * exposes the selected template index and language.
 */
package unnamed

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SnapshotStateKt.mutableStateOf
import androidx.lifecycle.ViewModel
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.withContext
import mivirio.cvbuilder.AppServices
import mivirio.cvbuilder.MyApplication
import mivirio.cvbuilder.R

class SegChooseTemplateViewModel : ViewModel(), CvPageRenderer {
    /**
     * Current vertical drawing position: getCursorY returns it, moveCursor sets it, and it starts
     * at 0.
     */
    var scale: Float = 0f
    /**
     * Each lateinit section must be set before its getter is read, or Kotlin throws
     * UninitializedPropertyAccessException. The accessor names below can differ from the field
     * names; for example, getLeftItems serves education and getSkillItems serves references.
     */
    lateinit var contactInfo: ContactInfoDetails
    lateinit var extraContactInfo: ContactDetails
    lateinit var personalStatement: ContactInfoDetails
    lateinit var career: Array<ContactInfoDetails>
    lateinit var education: Array<ContactInfoDetails>
    lateinit var keySkills: ContactInfoDetails
    lateinit var projects: Array<ContactInfoDetails>
    lateinit var userNamed: Array<ContactInfoDetails>
    lateinit var interests: ContactInfoDetails
    lateinit var references: Array<ContactInfoDetails>
    var previewBitmap: Bitmap? = null
    /**
     * Compared with the drawPreview argument before and after drawing; a result is shown only
     * while it still equals that argument.
     */
    var currentTemplate: ContinuationHelper? = null
    /**
     * Language the sample CV was last filled in; it is null until the first drawPreview, which
     * therefore always fills the sample.
     */
    var selectedTheme: AppLanguage? = null
    val canvasProvider: PreviewDocument = PreviewDocument()
    /**
     * Runs the sample fill and the drawing off the main thread.
     */
    val dispatcher: CoroutineDispatcher = Dispatchers.Default
    /**
     * Guards the read of template in readTemplateLocked.
     */
    val mutex: Mutex = Mutex()
    /**
     * Starts as the template saved as selected; getTheme and getThemeColor draw with it.
     */
    var template: Palette = AppServices.fetchRequest.getSelectedTemplate()

    init {
        // The default page size is read here but not kept
        PageSize.A4
    }

    /**
     * Paints returned by getTextPaint, getMainPaint and getDefaultPaint, each created on first
     * use.
     */
    val titlePaint = lazy(LazyValueFactory(16))
    val bodyPaint = lazy(LazyValueFactory(17))
    val linePaint = lazy(LazyValueFactory(18))
    val showPhoto: Boolean = true
    val showLines: Boolean = true
    val hasSidebar: Boolean = true
    /**
     * Latest drawn preview for Compose; previewBitmapState is the same state object.
     */
    val bitmapState: MutableState<Bitmap?> = mutableStateOf(null)
    val previewBitmapState: MutableState<Bitmap?> = bitmapState
    val templates: List<Palette>
    val templateFlow: MutableStateFlow<TemplateState>
    val templateState: StateFlow<TemplateState>

    init {
        // With the flag on, the list is a fixed order of 24 templates, each plain version followed
        // by its photo version; with it off, every Palette entry in declaration order.
        val settingsSnapshot = (lazy(LazyValueFactory(15)).value as FirebaseRemoteConfig)
        templates = if (RemoteConfigKt.getBooleanValue(
                settingsSnapshot,
                R.string.REMOTE_CONFIG_KEY_SELECT_TEMPLATE_NEW_ORDER
            )
        ) {
            listOf(
                Palette.BlueClassic,
                Palette.BlueClassicWithPhoto,
                Palette.LightYellowBackground,
                Palette.LightYellowBackgroundWithPhoto,
                Palette.Classic,
                Palette.ClassicWithPhoto,
                Palette.GradientBackground,
                Palette.GradientBackgroundWithPhoto,
                Palette.GreenClassic,
                Palette.GreenClassicWithPhoto,
                Palette.Fernando,
                Palette.FernandoWithPhoto,
                Palette.LightBlueBoxes,
                Palette.LightBlueBoxesWithPhoto,
                Palette.ClassicNoLines,
                Palette.ClassicNoLinesWithPhoto,
                Palette.LightBlueBackground,
                Palette.LightBlueBackgroundWithPhoto,
                Palette.GreenTitleBox,
                Palette.GreenTitleBoxWithPhoto,
                Palette.ElectricBlueBoxes,
                Palette.ElectricBlueBoxesWithPhoto,
                Palette.RedBTitleBox,
                Palette.RedBTitleBoxWithPhoto
            )
        } else {
            Palette.entries.toList()
        }

        val language = AppContextUtils.getAppLanguage(MyApplication.companion.appContext)
        // indexOf gives -1 when the saved template is not in the chosen list.
        val templateIndex = templates.indexOf(template)
        templateFlow = MutableStateFlow(TemplateState(templateIndex, language))
        templateState = templateFlow.asStateFlow()
    }

    override fun getPersonalInfo(): ContactInfoDetails = contactInfo

    override fun setPersonalInfo(value: ContactInfoDetails) {
        contactInfo = value
    }

    override fun setSummaryItem(value: ContactInfoDetails) {
        personalStatement = value
    }

    override fun getSummaryItem(): ContactInfoDetails = personalStatement

    override fun getPageHeight(): Float = 23f

    override fun getBodyTextSize(): Float = 11f

    override fun getTextPaint(): Paint = titlePaint.value as Paint

    override fun getMainPaint(): Paint = bodyPaint.value as Paint

    override fun getDefaultPaint(): Paint = linePaint.value as Paint

    /**
     * This 595 is also the divisor in drawPreview's scale factor, so a preview 297.5 wide draws at
     * 0.5.
     */
    override fun getWidth(): Float = 595f

    override fun getBottomLimit(): Float = 842f

    override fun getMargin(): Float = 30f

    override fun getLineGap(): Float = 6f

    override fun getSideWidth(): Float = 140f

    override fun getTitleTextSize(): Float = 14f

    override fun getLineSpacing(): Float = 15f

    override fun getLineHeight(): Float = 15f

    override fun getLeftEdge(): Float = 121f

    override fun getNameTextSize(): Float = 24f

    override fun getCursorY(): Float = scale

    override fun moveCursor(value: Float) {
        scale = value
    }

    override fun getCanvas2(): Canvas = canvasProvider.getCanvas2()

    /**
     * Makes a fresh bitmap in canvasProvider and logs two expected events; drawBackground runs
     * only after createBitmap.
     */
    override fun startNewPage() {
        canvasProvider.createBitmap()
        ErrorReporter2.recordExpected(
            ErrorReporter2.INSTANCE,
            RetryReason.USER_FLOW_EXPECTED,
            "SegChooseTemplateViewModel.createCanvas",
            "bitmap_created",
            emptyMap<String, String>(),
            0
        )
        ErrorReporter2.recordExpected(
            ErrorReporter2.INSTANCE,
            RetryReason.USER_FLOW_EXPECTED,
            "SegChooseTemplateViewModel.createCanvas",
            "canvas_created",
            emptyMap<String, String>(),
            0
        )
        drawBackground()
    }

    override fun getLanguage(): AppLanguage = templateFlow.value.language

    override fun getTheme(): Palette = template

    /**
     * The first of the template's theme colours, read as a Number.
     */
    override fun getThemeColor(): Int = (CvPageRenderer.getThemeColors(template)[0] as Number).toInt()

    override fun hasPhoto(): Boolean = showPhoto

    override fun hasEmail(): Boolean = showLines

    override fun hasLocation(): Boolean = hasSidebar

    override fun getCareerItems(): Array<ContactInfoDetails> = career

    override fun setCareerItems(value: Array<ContactInfoDetails>) {
        career = value
    }

    override fun getLeftItems(): Array<ContactInfoDetails> = education

    override fun setLeftItems(value: Array<ContactInfoDetails>) {
        education = value
    }

    override fun getHeaderItem(): ContactInfoDetails = keySkills

    override fun setHeaderItem(value: ContactInfoDetails) {
        keySkills = value
    }

    override fun getProjectItems(): Array<ContactInfoDetails> = projects

    override fun setProjectItems(value: Array<ContactInfoDetails>) {
        projects = value
    }

    override fun getContactItems(): Array<ContactInfoDetails> = userNamed

    override fun setContactItems(value: Array<ContactInfoDetails>) {
        userNamed = value
    }

    override fun getSkillItems(): Array<ContactInfoDetails> = references

    override fun setSkillItems(value: Array<ContactInfoDetails>) {
        references = value
    }

    override fun getContactData(): ContactDetails = extraContactInfo

    override fun setCvData(value: ContactDetails) {
        extraContactInfo = value
    }

    override fun getExtraItem(): ContactInfoDetails = interests

    override fun setExtraItem(value: ContactInfoDetails) {
        interests = value
    }

    /**
     * Reads template while holding mutex; the finally block releases the lock on every exit.
     */
    suspend fun readTemplateLocked(): Palette {
        mutex.lock()
        try {
            return template
        } finally {
            mutex.unlock(null)
        }
    }

    /** The sample CV (Sherlock) in the given CV language, from the app's strings. */
    fun fillSampleCv(language: AppLanguage) {
        val context = MyApplication.companion.appContext
        PayloadWrapper({ id: Int -> context.getString(id) }, 0).fillResume(this, language)
    }

    /**
     * Works in two steps. If the requested language differs from the one last filled, the state
     * flow takes the new language, and the sample is refilled on the dispatcher before
     * selectedTheme records it. Drawing then happens only when currentTemplate equals value.
     */
    suspend fun drawPreview(context: Context, value: ContinuationHelper) {
        if (selectedTheme != value.language) {
            templateFlow.update { state ->
                state.copy(language = value.language)
            }
            withContext(dispatcher) { fillSampleCv(value.language) }
            selectedTheme = value.language
        }

        if (currentTemplate == value) {
            ErrorReporter2.recordExpected(
                ErrorReporter2.INSTANCE,
                RetryReason.USER_FLOW_EXPECTED,
                "SegChooseTemplateViewModel.setTemplateStates",
                "draw_start",
                emptyMap<String, String>(),
                0
            )
            // Maps the 595-wide page to the target width, so a width of 1190 gives 2.
            val scaleFactor = value.width / 595f
            val result = withContext(dispatcher, DrawCvCoroutine(this, context, scaleFactor, null, 1) as suspend CoroutineScope.() -> Any?) as Bitmap
            // Checked again after the suspension: if currentTemplate changed while drawing, the
            // finished bitmap is dropped.
            if (currentTemplate == value) {
                bitmapState.value = result
            }
        }
    }
}

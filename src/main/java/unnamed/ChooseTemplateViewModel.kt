package unnamed

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import mivirio.cvbuilder.MyApplication
import mivirio.cvbuilder.R
import java.util.Collections

class ChooseTemplateViewModel : ViewModel(), CvPageRenderer {

    private val canvasHolder = SegmentNodeHolder()
    private val backgroundDispatcher = Dispatchers.Default
    private val mainDispatcher = Dispatchers.Main

    private val remoteConfig: RemoteConfigProducer by lazy { RemoteConfigProducer() }

    // --- Paints ---
    val borderPaint: Paint by lazy { Paint() }
    val headingPaint: Paint by lazy { Paint() }

    override var selectedTemplate = Palette.BlueClassicWithPhoto

    override val bodyPaint: Paint by lazy { Paint() }
    override val accentPaint: Paint by lazy { Paint() }
    override val dividerPaint: Paint by lazy { Paint() }

    override val hasTitleSection = true
    override val hasSidebar = true
    override val hasDividers = true

    private val eventChannel = RenderMutex()

    // --- Dimensions (A4 page in points) ---
    override val smallTextSize: Float
        get() = 11.0f
    override val bodyTextSize: Float
        get() = 14.0f
    override val sectionTitleTextSize: Float
        get() = 15.0f
    override val nameTextSize: Float
        get() = 30.0f
    override val pageWidth: Float
        get() = 595.0f
    override val headerTextSize: Float
        get() = 23.0f
    override val pageHeight: Float
        get() = 842.0f
    override val photoSize: Float
        get() = 121.0f
    override val lineSpacing: Float
        get() = 6.0f
    override val sectionSpacing: Float
        get() = 15.0f
    override val sidebarWidth: Float
        get() = 140.0f
    override val pageMargin: Float
        get() = 24.0f

    /**
     * Stays 0 until a renderer sets it.
     */
    override var scaleFactor: Float = 0f

    /**
     * These lateinit values throw if read before they are assigned, so rendering must not start
     * before they are filled.
     */
    override lateinit var contactInfo: ContactInfoDetails
    override lateinit var extraContactInfo: ContactDetails

    override lateinit var personalStatement: ContactInfoDetails
    override lateinit var career: Array<ContactInfoDetails>
    override lateinit var education: Array<ContactInfoDetails>
    override lateinit var keySkills: ContactInfoDetails
    override lateinit var projects: Array<ContactInfoDetails>
    override lateinit var userNamed: Array<ContactInfoDetails>
    override lateinit var interests: ContactInfoDetails
    override lateinit var references: Array<ContactInfoDetails>

    var templateWidth: Int = 0
    var drawnWidth: Int = 0

    private val previewBitmapState: MutableState<Bitmap?> = mutableStateOf(null)
    /**
     * Read-only view for the UI; only this class replaces the preview bitmap.
     */
    val previewBitmapFlow: State<Bitmap?> = previewBitmapState

    // --- UI State ---
    private val _uiState = MutableStateFlow(
        ChooseTemplateViewState(
            currentLanguage(MyApplication.companion.getAppContext()),
            0,
            emptyMap(),
            0,
            false,
            emptyList(),
            true
        )
    )
    val uiStateFlow: StateFlow<ChooseTemplateViewState> =
        _uiState.asStateFlow()

    override val canvas: Canvas
        get() = canvasHolder.requireCanvas()

    override val selectedTemplateColor: Int
        get() {
            val layoutVariations = CvPageRenderer.templateColors(this.selectedTemplate)
            // Stored colour choices are keyed by Palette ordinal; a template with no stored choice
            // uses index 0.
            val confArrayElement = _uiState.value.templateColorIndices[selectedTemplate.ordinal] ?: 0

            // Checked before clamping, since no index is valid in an empty list.
            if (layoutVariations.isEmpty()) {
                return ColorPalette.defaultColor() // Default color
            }

            // Ensure index is valid
            val colorIndex = IndexMath.clampIndex(confArrayElement, layoutVariations)
            return layoutVariations[colorIndex]
        }

    // The template order depends on a remote config flag
    val templateIds: List<Palette> = if (remoteConfig.getBoolean(R.string.REMOTE_CONFIG_KEY_SELECT_TEMPLATE_NEW_ORDER)) {
        // In this order each template is directly followed by its WithPhoto variant, so adjacent
        // positions switch only the photo.
        listOf(
            Palette.BlueClassic, Palette.BlueClassicWithPhoto,
            Palette.LightYellowBackground, Palette.LightYellowBackgroundWithPhoto,
            Palette.Classic, Palette.ClassicWithPhoto,
            Palette.GradientBackground, Palette.GradientBackgroundWithPhoto,
            Palette.GreenClassic, Palette.GreenClassicWithPhoto,
            Palette.Fernando, Palette.FernandoWithPhoto,
            Palette.LightBlueBoxes, Palette.LightBlueBoxesWithPhoto,
            Palette.ClassicNoLines, Palette.ClassicNoLinesWithPhoto,
            Palette.LightBlueBackground, Palette.LightBlueBackgroundWithPhoto,
            Palette.GreenTitleBox, Palette.GreenTitleBoxWithPhoto,
            Palette.ElectricBlueBoxes, Palette.ElectricBlueBoxesWithPhoto,
            Palette.RedBTitleBox, Palette.RedBTitleBoxWithPhoto,
        )
    } else {
        // Falls back to the enum declaration order.
        Palette.entries.toList()
    }

    override val language: Language
        get() {
            val currentState = _uiState.value
            return currentState.language
        }

    /**
     * Starts loading as soon as the view model is constructed, on the background dispatcher.
     */
    val initJob: Job = viewModelScope.launch(backgroundDispatcher) {
        loadInitialData()
    }

    suspend fun onChangeTemplate(activityContext: Context, newTemplatePosition: Int) {
        ErrorReporter2.recordExpected(
            ErrorReporter2.INSTANCE,
            RetryReason.USER_FLOW_EXPECTED,
            "ChooseTemplateViewModel.onChangeTemplate",
            "template_change",
            Collections.singletonMap("newTemplateIndex", newTemplatePosition),
            0,
        )

        // Captured before the assignment so onTemplateChanged receives the outgoing template, not
        // the new one.
        val previousTemplate = selectedTemplate
        // The position indexes templateIds, not Palette ordinals; a value outside its bounds
        // throws here, before anything is logged as drawn.
        selectedTemplate = templateIds[newTemplatePosition]

        // Template switch hooks run on the main dispatcher; drawing and the state update follow
        // only after they finish.
        withContext(mainDispatcher) {
            onTemplateChanged(previousTemplate)
        }

        setTemplateStates(activityContext)

        // Runs last, so templateNumber and the colour options change only after the preview for
        // the new template was attempted.
        updateState(newTemplatePosition)
    }

    private fun updateState(newPosition: Int) {
        _uiState.update { currentState ->
            val layoutThread =
                CvPageRenderer.templateColors(selectedTemplate)
            val confArrayElement = _uiState.value.templateColorIndices[selectedTemplate.ordinal] ?: 0

            currentState.copy(
                templateNumber = newPosition,
                selectedColorIndex = IndexMath.clampIndex(
                    confArrayElement,
                    CvPageRenderer.templateColors(selectedTemplate),
                ),
                colorOptions = layoutThread
            )
        }
    }

    suspend fun setTemplateStates(activityContext: Context) {
        val width = templateWidth
        // No preview is drawn until a positive width has been set, so the first call may return
        // without changing anything.
        if (width <= 0) return
        ErrorReporter2.recordExpected(
            ErrorReporter2.INSTANCE,
            RetryReason.USER_FLOW_EXPECTED,
            "ChooseTemplateViewModel.setTemplateStates",
            "draw_start",
            emptyMap(),
            0,
        )

        // Scale from page points to preview pixels, e.g. a 1190 px wide view gives 1190 / 595 =
        // 2.0. The divisor matches pageWidth.
        val ratio = width.toFloat() / 595.0f

        val bitmap = withContext(mainDispatcher) {
            drawTemplatePreview(activityContext, ratio)
        }

        // Ignore the result if the width changed while drawing
        if (width == templateWidth) {
            previewBitmapState.value = bitmap
            // drawnWidth only moves forward together with the bitmap it was drawn for.
            drawnWidth = width
        }
    }

    override fun createCanvas() {
        // The bitmap is created first so drawPage has a canvas to draw on.
        canvasHolder.createBitmap()
        val reason = RetryReason.USER_FLOW_EXPECTED
        val noExtras = emptyMap<String, Any>()
        ErrorReporter2.recordExpected(ErrorReporter2.INSTANCE, reason, "ChooseTemplateViewModel.createCanvas", "bitmap_created", noExtras, 0)
        ErrorReporter2.recordExpected(ErrorReporter2.INSTANCE, reason, "ChooseTemplateViewModel.createCanvas", "canvas_created", noExtras, 0)
        drawPage()
    }
}

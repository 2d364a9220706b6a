/*
 * Runs the template picker: the view model is itself the CvPageRenderer, with fixed page sizes,
 * paints and a sample CV held in its own fields, and it draws a scaled preview bitmap of the
 * selected template. At construction it loads the saved template and colour index into a single UI
 * StateFlow. Template or colour changes update selectedTemplate and the per-template colour map,
 * then redraw through setTemplateStates. That redraw needs templateWidth set first and publishes
 * its bitmap through a Compose State.
 */
package unnamed

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.SnapshotStateKt.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.withContext
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import mivirio.cvbuilder.AppServices
import mivirio.cvbuilder.MyApplication
import mivirio.cvbuilder.R
import java.util.Collections

class ChooseTemplateViewModel : ViewModel(), CvPageRenderer {

    /**
     * Owns the page bitmap; getCanvas2 and startNewPage both go through it, so each new page is
     * drawn into the bitmap it last created.
     */
    val canvasHolder = PreviewDocument()

    /** The placeholder photo drawn on templates with a photo; made once and kept. */
    var previewBitmap: Bitmap? = null
    private val backgroundDispatcher = Dispatchers.Default
    private val mainDispatcher = Dispatchers.Main

    /**
     * Although lazy, it is first read while templateIds is initialised during construction.
     */
    private val remoteConfig: FirebaseRemoteConfig by lazy { AppServices.getRemoteConfig() }

    // --- Paints ---
    val borderPaint: Paint by lazy { Paint() }
    val headingPaint: Paint by lazy { Paint() }

    /**
     * Read by getTheme and getThemeColor, so it must be set before any redraw; loadInitialData and
     * onChangeTemplate overwrite it.
     */
    var selectedTemplate = Palette.BlueClassicWithPhoto

    override fun getTheme(): Palette = selectedTemplate

    val bodyPaint: Paint by lazy { Paint() }
    val accentPaint: Paint by lazy { Paint() }
    val dividerPaint: Paint by lazy { Paint() }

    override fun getMainPaint(): Paint = bodyPaint
    override fun getTextPaint(): Paint = accentPaint
    override fun getDefaultPaint(): Paint = dividerPaint

    override fun hasPhoto() = true
    override fun hasLocation() = true
    override fun hasEmail() = true

    private val eventChannel = Mutex()

    // --- Dimensions (A4 page in points) ---
    override fun getBodyTextSize(): Float = 11.0f
    override fun getTitleTextSize(): Float = 14.0f
    override fun getLineSpacing(): Float = 15.0f
    override fun getMargin(): Float = 30.0f
    override fun getWidth(): Float = 595.0f
    override fun getPageHeight(): Float = 23.0f
    override fun getBottomLimit(): Float = 842.0f
    override fun getLeftEdge(): Float = 121.0f
    override fun getLineGap(): Float = 6.0f
    override fun getLineHeight(): Float = 15.0f
    override fun getSideWidth(): Float = 140.0f
    override fun getNameTextSize(): Float = 24.0f

    /**
     * Despite its name, this holds the renderer's vertical cursor: getCursorY returns it and
     * moveCursor overwrites it.
     */
    var scaleFactor: Float = 0f

    override fun getCursorY(): Float = scaleFactor

    override fun moveCursor(y: Float) {
        scaleFactor = y
    }

    /**
     * These lateinit fields back the renderer's getters; each getter throws
     * UninitializedPropertyAccessException until its matching setter has run.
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

    override fun getPersonalInfo(): ContactInfoDetails = contactInfo
    override fun setPersonalInfo(item: ContactInfoDetails) { contactInfo = item }
    override fun getContactData(): ContactDetails = extraContactInfo
    override fun setCvData(cvData: ContactDetails) { extraContactInfo = cvData }
    override fun getSummaryItem(): ContactInfoDetails = personalStatement
    override fun setSummaryItem(item: ContactInfoDetails) { personalStatement = item }
    override fun getCareerItems(): Array<ContactInfoDetails> = career
    override fun setCareerItems(items: Array<ContactInfoDetails>) { career = items }
    override fun getLeftItems(): Array<ContactInfoDetails> = education
    override fun setLeftItems(items: Array<ContactInfoDetails>) { education = items }
    override fun getHeaderItem(): ContactInfoDetails = keySkills
    override fun setHeaderItem(item: ContactInfoDetails) { keySkills = item }
    override fun getProjectItems(): Array<ContactInfoDetails> = projects
    override fun setProjectItems(items: Array<ContactInfoDetails>) { projects = items }
    override fun getContactItems(): Array<ContactInfoDetails> = userNamed
    override fun setContactItems(items: Array<ContactInfoDetails>) { userNamed = items }
    override fun getExtraItem(): ContactInfoDetails = interests
    override fun setExtraItem(item: ContactInfoDetails) { interests = item }
    override fun getSkillItems(): Array<ContactInfoDetails> = references
    override fun setSkillItems(items: Array<ContactInfoDetails>) { references = items }

    /**
     * Set from outside to the preview width in pixels; while it is 0 or less, setTemplateStates
     * draws nothing.
     */
    var templateWidth: Int = 0
    /**
     * The width of the last bitmap actually published.
     */
    var drawnWidth: Int = 0

    /**
     * Compose state that setTemplateStates writes; the UI reads it only through the read-only
     * previewBitmapFlow.
     */
    private val previewBitmapState: MutableState<Bitmap?> = mutableStateOf(null)
    val previewBitmapFlow: State<Bitmap?> = previewBitmapState

    // --- UI State ---
    private val _uiState = MutableStateFlow(
        ChooseTemplateViewState(
            AppContextUtils.getAppLanguage(MyApplication.companion.getAppContext()),
            0,
            emptyMap<Any, Any>(),
            0,
            false,
            emptyList<Any>(),
            true
        )
    )
    /**
     * Read-only view of _uiState; every change goes through _uiState.update.
     */
    val uiStateFlow: StateFlow<ChooseTemplateViewState> =
        _uiState.asStateFlow()

    override fun getCanvas2(): Canvas = canvasHolder.getCanvas2()

    override fun getThemeColor(): Int {
            // The colours offered for the current template, while the index below is the one
            // stored for that template, or 0 if none is stored yet.
            val layoutVariations = CvPageRenderer.getThemeColors(this.selectedTemplate)
            val confArrayElement = (_uiState.value.selectedColorMap[selectedTemplate.ordinal] ?: 0) as Int

            if (layoutVariations.isEmpty()) {
                return ColorPalette.defaultColor() // Default color
            }

            // Ensure index is valid
            val colorIndex = confArrayElement.coerceIn(0, layoutVariations.size - 1)
            return layoutVariations[colorIndex] as Int
        }

    // The template order depends on a remote config flag
    val templateIds: List<Palette> = if (RemoteConfigKt.getBooleanValue(remoteConfig, R.string.REMOTE_CONFIG_KEY_SELECT_TEMPLATE_NEW_ORDER)) {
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
        // Without the flag, the picker follows the enum's declaration order, so positions in the
        // UI state mean different templates under the two orders.
        Palette.entries.toList()
    }

    override fun getLanguage(): AppLanguage {
            val currentState = _uiState.value
            return currentState.cvLanguage
        }

    /**
     * Declared after templateIds and _uiState, which loadInitialData reads; the coroutine runs on
     * the Default dispatcher as soon as the view model is built.
     */
    val initJob: Job = viewModelScope.launch(backgroundDispatcher) {
        loadInitialData()
    }

    /**
     * Reads the saved template and its colour, and fills the sample CV in the CV language. The
     * preview itself waits for setTemplateStates, which needs a width.
     */
    suspend fun loadInitialData() {
        // The saved template replaces the default BlueClassicWithPhoto before the position is
        // computed.
        val controller = AppServices.fetchRequest
        selectedTemplate = controller.getSelectedTemplate()
        // A template missing from the list shows the first one.
        val position = templateIds.indexOf(selectedTemplate).coerceAtLeast(0)
        // The saved colour index is stored only under the saved template's ordinal; other
        // templates start at 0 via getThemeColor's fallback.
        val colorIndex = controller.repositories.getPreferences().getCvTemplateColorIndex()
        // Fills the renderer's lateinit fields through the setters before any preview can be
        // drawn.
        fillSampleCv(_uiState.value.cvLanguage)
        // Mask 17 keeps the language and the picker visibility.
        _uiState.update { state ->
            ChooseTemplateViewState.`copy$default`(
                state, null, position, mapOf(selectedTemplate.ordinal to colorIndex), colorIndex,
                false, CvPageRenderer.getThemeColors(selectedTemplate), false, 17
            )
        }
    }

    /** The sample CV (Sherlock) in the given CV language, from the app's strings. */
    fun fillSampleCv(language: AppLanguage) {
        val context = MyApplication.companion.getAppContext()
        PayloadWrapper({ id: Int -> context.getString(id) }, 0).fillResume(this, language)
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

        val previousTemplate = selectedTemplate
        // An index outside templateIds throws IndexOutOfBoundsException here, before any state
        // changes besides the log call.
        selectedTemplate = templateIds[newTemplatePosition]

        withContext(mainDispatcher) {
            // Receives the template being left, on the main thread, before the new one is drawn.
            setPalette(previousTemplate)
        }

        // Draws with the new selectedTemplate, so the assignment above must come first; the UI
        // state is updated only after the bitmap is done.
        setTemplateStates(activityContext)

        updateState(newTemplatePosition)
    }

    private fun updateState(newPosition: Int) {
        _uiState.update { currentState ->
            val layoutThread =
                CvPageRenderer.getThemeColors(selectedTemplate)
            // Leaves the colour map itself unchanged and reuses any index saved earlier for this
            // template.
            val confArrayElement = _uiState.value.selectedColorMap[selectedTemplate.ordinal] ?: 0

            // Mask 85 keeps the language, colour map, picker visibility and loading flag.
            ChooseTemplateViewState.`copy$default`(
                currentState, null, newPosition, null,
                (confArrayElement as Int).coerceIn(0, CvPageRenderer.getThemeColors(selectedTemplate).size - 1),
                false, layoutThread, false, 85
            )
        }
    }

    /** The change-colour button (ChangeColorButton): shows or hides the colour picker. */
    fun onChangeColorClicked() {
        // Mask 111 keeps everything but the picker visibility, which is negated.
        _uiState.update { state ->
            ChooseTemplateViewState.`copy$default`(state, null, 0, null, 0, !state.isColorPickerVisible, null, false, 111)
        }
    }

    /**
     * The colour picker's choice: an index into the selected template's colours, kept for that
     * template (getThemeColor reads it), then the preview is drawn again in it.
     */
    suspend fun onChangeColor(activityContext: Context, colorIndex: Int) {
        // Adding the pair replaces any earlier index for this template's ordinal, so each template
        // keeps its own choice.
        _uiState.update { state ->
            // Mask 115 keeps the language, position, picker visibility, colours and loading flag.
            ChooseTemplateViewState.`copy$default`(
                state, null, 0, state.selectedColorMap + (selectedTemplate.ordinal to colorIndex), colorIndex,
                false, null, false, 115
            )
        }
        // Runs after the state update so getThemeColor already sees the new index.
        setTemplateStates(activityContext)
    }

    suspend fun setTemplateStates(activityContext: Context) {
        val width = templateWidth
        // Nothing is drawn or logged until a positive width is known.
        if (width <= 0) return
        ErrorReporter2.recordExpected(
            ErrorReporter2.INSTANCE,
            RetryReason.USER_FLOW_EXPECTED,
            "ChooseTemplateViewModel.setTemplateStates",
            "draw_start",
            emptyMap<String, Any>(),
            0,
        )

        // 595 matches getWidth, so a 1190-pixel preview gives a ratio of 2.0 and the page fills
        // the width exactly.
        val ratio = width.toFloat() / 595.0f

        // Drawing runs on the main dispatcher and its result is cast to a nullable Bitmap, so a
        // null result is published as-is.
        val bitmap = withContext(mainDispatcher, DrawCvCoroutine(this, activityContext, ratio, null, 0) as suspend CoroutineScope.() -> Any?) as Bitmap?

        // Ignore the result if the width changed while drawing
        if (width == templateWidth) {
            previewBitmapState.value = bitmap
            drawnWidth = width
        }
    }

    override fun startNewPage() {
        // A fresh bitmap is created first, so the background and all later drawing for this page
        // go into it.
        canvasHolder.createBitmap()
        val reason = RetryReason.USER_FLOW_EXPECTED
        val noExtras = emptyMap<String, Any>()
        ErrorReporter2.recordExpected(ErrorReporter2.INSTANCE, reason, "ChooseTemplateViewModel.createCanvas", "bitmap_created", noExtras, 0)
        ErrorReporter2.recordExpected(ErrorReporter2.INSTANCE, reason, "ChooseTemplateViewModel.createCanvas", "canvas_created", noExtras, 0)
        drawBackground()
    }
}

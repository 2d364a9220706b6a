/*
 * Draws two Compose screens directly against the runtime's Composer: the View CV screen and the
 * onboarding questionnaire. Each opens a restart group, collects its view models' state flows as
 * state, and lays out text and buttons from the current values. Each then hands endRestartGroup's
 * scope a call to itself with the same arguments, so a change to that state runs the function
 * again. On the onboarding screen most answers are copied into the onboarding view model's mutable
 * flow. The template goes to SegChooseTemplateViewModel, and a picked file goes to
 * SegResumeImportViewModel.
 */
@file:JvmName("SerializationUtil")

package unnamed

import android.content.Context
import android.net.Uri
import androidx.activity.compose.ActivityResultRegistryKt
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.material3.ButtonKt
import androidx.compose.material3.TextFieldKt
import androidx.compose.material3.TextKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.SnapshotStateKt
import androidx.compose.runtime.internal.ComposableLambdaKt
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt
import androidx.compose.ui.res.StringResources_androidKt
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import mivirio.cvbuilder.R

/**
 * The View CV screen: the generated CV (its page count), the loading text while it is being made,
 * the error text when that failed, and the download button.
 */
fun ViewCvScreen(viewModel: ViewCvViewModel, onClickDownload: () -> Unit, composer: Composer, changed: Int) {
    val c = composer.startRestartGroup(1540597496)
    // collectAsState starts from the flow's current value, so the first frame already has a
    // ViewCvUiState and never waits for an emission.
    val state = SnapshotStateKt.collectAsState(viewModel.uiState, null, c, 0, 1).value as ViewCvUiState
    // Loading is tested before the error, so a state with both flags set shows only the loading
    // text. With neither flag set and numPages 3, the text is the menu_view_cv string followed by
    // " (3)".
    when {
        state.isLoading -> text(StringResources_androidKt.stringResource(R.string.action_loading, c, 0), c)
        state.hasError -> text(StringResources_androidKt.stringResource(R.string.error_load_details, c, 0), c)
        else -> text(StringResources_androidKt.stringResource(R.string.menu_view_cv, c, 0) + " (" + state.numPages + ")", c)
    }
    val label = StringResources_androidKt.stringResource(R.string.action_download, c, 0)
    // Download is enabled whenever isLoading is false, including in the error state; while loading
    // it stays visible but cannot be clicked.
    ButtonKt.Button(
        onClickDownload, Modifier.Companion, !state.isLoading, null, null, null, null, null,
        ComposableLambdaKt.rememberComposableLambda(1540597497, true, { _: Any?, inner: Composer, _: Int ->
            TextKt.Text(label, null, 0L, 0L, 0L, null, null, 0L, 0, false, 0, 0, null, inner, 0, 0, 0)
        }, c),
        c, 48, 0,
    )
    // endRestartGroup returns a scope only when something read here can change. Its block runs
    // ViewCvScreen again with the same view model and callback, with the low bit of changed set.
    c.endRestartGroup()?.updateScope { next, _ -> ViewCvScreen(viewModel, onClickDownload, next as Composer, changed or 1) }
}

/**
 * The onboarding questionnaire (SegOnboardActivity): the current step's question and choices (CV
 * language, template, name, employment status and level), the import's upload button (the picked
 * file goes to SegResumeImportViewModel.importResume), Continue (which saves the step's answer and
 * moves on; on the notification step it asks for the permission) and Back (the previous step, or
 * out of onboarding on the first). While finalizing it shows the loading text.
 */
fun SegOnboardScreen(
    onboardViewModel: OnboardViewModel,
    segmentationViewModel: SegChooseTemplateViewModel,
    permissionViewModel: SegResumeImportViewModel,
    requestNotificationPermission: () -> Unit,
    backToPreviousActivity: () -> Unit,
    composer: Composer,
    changed: Int,
) {
    val c = composer.startRestartGroup(1778621662)
    // Choice handlers write this flow by copying its current value with one field changed, so
    // answers given on other steps are kept.
    val flow = onboardViewModel.mutableUiState as MutableStateFlow<OnboardUiState>
    val state = SnapshotStateKt.collectAsState(onboardViewModel.uiState as StateFlow<OnboardUiState>, null, c, 0, 1).value as OnboardUiState
    // The import state is read on every step, since Continue passes its importedResume whichever
    // step is showing.
    val importState = SnapshotStateKt.collectAsState(permissionViewModel.uiState, null, c, 0, 1).value as ImportUiState
    // When currentStep() returns null nothing else is drawn, not even Continue or Back, only the
    // loading text.
    val step = state.currentStep()
    if (step == null) {
        text(StringResources_androidKt.stringResource(R.string.action_loading, c, 0), c)
    } else {
        when (step) {
            OnboardStep.CV_LANGUAGE -> {
                text(StringResources_androidKt.stringResource(R.string.language_screen_title, c, 0), c)
                for (language in state.languages) {
                    // The chosen language gets a leading check mark. The label is the enum
                    // constant's name as it stands, not a translated word.
                    button((if (language == state.language) "✓ " else "") + language.name, c) {
                        flow.value = flow.value.copy(language = language)
                    }
                }
            }
            OnboardStep.TEMPLATE -> {
                text(StringResources_androidKt.stringResource(R.string.template_screen_title, c, 0), c)
                for (template in segmentationViewModel.templates) {
                    val label = templateNameInWords(template.name)
                    button((if (template == segmentationViewModel.template) "✓ " else "") + label, c) {
                        // The template is held on segmentationViewModel, not in the onboarding
                        // flow, and Continue hands it to onSaveAndContinue.
                        segmentationViewModel.template = template
                    }
                }
            }
            OnboardStep.RESUME_IMPORT -> {
                text(importState.title, c)
                text(importState.subtitle, c)
                importState.errorMessageRes?.let { text(StringResources_androidKt.stringResource(it, c, 0), c) }
                // The picked document goes to importResume in the view model's scope; the document
                // picker comes first, the content picker when there is none (FilePickerAction).
                val context = c.consume(AndroidCompositionLocals_androidKt.getLocalContext()) as Context
                // Wraps permissionViewModel.importResume as a function called with the context and
                // the picked Uri, so both launchers feed the same import.
                val importFile = BridgeFunction(2, permissionViewModel, SegResumeImportViewModel::class.java, "importResume",
                    "importResume(Landroid/content/Context;Landroid/net/Uri;)V", 0, 12)
                // A cancelled pick delivers a null Uri and imports nothing.
                val openDocument = ActivityResultRegistryKt.rememberLauncherForActivityResult(ActivityResultContracts.OpenDocument(),
                    { uri: Uri? -> if (uri != null) importFile.invoke(context, uri) }, c, 0)
                // The fallback launcher takes the Uri from the result intent's data; a missing
                // intent or Uri imports nothing.
                val getContent = ActivityResultRegistryKt.rememberLauncherForActivityResult(ActivityResultContracts.StartActivityForResult(),
                    { result: ActivityResult -> result.data?.data?.let { importFile.invoke(context, it) } }, c, 0)
                // Upload is offered only while the import status is IDLE; any other status hides
                // the button.
                if (importState.status == ImportStatus.IDLE) {
                    val picker = FilePickerAction({ Unit }, true, openDocument, IMPORT_MIME_TYPES,
                        ActionInvoker2(16, getContent, IMPORT_MIME_TYPES), { Unit })
                    button(StringResources_androidKt.stringResource(R.string.resume_import_upload, c, 0), c) { picker.invoke() }
                }
            }
            OnboardStep.NAME -> {
                text(StringResources_androidKt.stringResource(R.string.onboard_input_name_title, c, 0), c)
                text(StringResources_androidKt.stringResource(R.string.onboard_input_name_subtitle, c, 0), c)
                val hint = StringResources_androidKt.stringResource(R.string.contact_info_full_name, c, 0)
                // Every edit keeps only the first 50 characters. Pasting 60 stores characters 1 to
                // 50, and typing a 51st leaves the name as it was.
                TextFieldKt.TextField(state.contactName, { name: String -> flow.value = flow.value.copy(contactName = name.take(50)) },
                    Modifier.Companion, true, { inner: Composer, _: Int -> text(hint, inner) }, c, 0, 0)
            }
            OnboardStep.EMPLOYMENT_STATUS -> {
                text(state.employmentStatusTitle, c)
                // Each status's label is STATUS_LABELS at its ordinal, so that array needs one
                // entry per EmploymentStatus constant, in declaration order.
                for (status in EmploymentStatus.entries) {
                    val label = StringResources_androidKt.stringResource(STATUS_LABELS[status.ordinal], c, 0)
                    button((if (status == state.employmentStatus) "✓ " else "") + label, c) {
                        flow.value = flow.value.copy(employmentStatus = status)
                    }
                }
            }
            OnboardStep.EMPLOYMENT_LEVEL -> {
                text(StringResources_androidKt.stringResource(R.string.onboard_employment_level_title, c, 0), c)
                text(state.employmentLevelSubtitle, c)
                // Only the levels in levelOptions are offered. Their labels are still looked up by
                // each level's ordinal, not by its position in levelOptions.
                for (level in state.levelOptions) {
                    val label = StringResources_androidKt.stringResource(LEVEL_LABELS[level.ordinal], c, 0)
                    button((if (level == state.employmentLevel) "✓ " else "") + label, c) {
                        flow.value = flow.value.copy(employmentLevel = level)
                    }
                }
            }
            OnboardStep.SOCIAL_PROOF -> text(state.socialProofTitle, c)
            OnboardStep.NOTIFICATION_PERMISSION -> {
                text(state.pushContent.headline, c)
                text(state.pushContent.subheadline, c)
                text(state.pushContent.pushTitle, c)
                text(state.pushContent.pushMessage, c)
            }
            OnboardStep.AI_ASSISTANT -> text(StringResources_androidKt.stringResource(R.string.cv_assistant, c, 0), c)
        }
        // On the import and notification steps Continue's label comes from their own content;
        // elsewhere it is the plain continue string.
        val continueLabel = when (step) {
            OnboardStep.RESUME_IMPORT -> importState.skipCta
            OnboardStep.NOTIFICATION_PERMISSION -> state.pushContent.cta
            else -> StringResources_androidKt.stringResource(R.string.action_continue, c, 0)
        }
        // On the notification step Continue only asks for the permission and neither saves nor
        // moves on here. On every other step it saves through onSaveAndContinue with the current
        // template and the imported resume, if any.
        button(continueLabel, c) {
            if (step == OnboardStep.NOTIFICATION_PERMISSION) {
                requestNotificationPermission()
            } else {
                onboardViewModel.onSaveAndContinue(segmentationViewModel.template, importState.importedResume)
            }
        }
        button(StringResources_androidKt.stringResource(R.string.action_previous, c, 0), c) {
            // Back goes by position in steps: from index 2 it opens steps[1] with a backward
            // direction. At index 0, or when the step is missing and indexOf gives -1, it leaves
            // through backToPreviousActivity.
            val index = state.steps.indexOf(step)
            if (index <= 0) backToPreviousActivity() else onboardViewModel.setCurrentStep(state.steps[index - 1], Direction.BACKWARD)
        }
    }
    c.endRestartGroup()?.updateScope { next, _ ->
        SegOnboardScreen(onboardViewModel, segmentationViewModel, permissionViewModel, requestNotificationPermission,
            backToPreviousActivity, next as Composer, changed or 1)
    }
}

/** What the import's pickers offer: the files SegResumeImportViewModel reads (PDF, DOCX, DOC, RTF, plain text). */
private val IMPORT_MIME_TYPES = arrayOf("application/pdf", "application/vnd.openxmlformats-officedocument.wordprocessingml.document",
    "application/msword", "application/rtf", "text/rtf", "text/plain")

/** The choices' words by ordinal: EmploymentStatus, and EmploymentLevel as CvComposeUtils.EmploymentLevelPicker names them. */
private val STATUS_LABELS = intArrayOf(R.string.employment_status_employed, R.string.employment_status_unemployed,
    R.string.employment_status_student)
/**
 * Indexed by EmploymentLevel ordinal, so these five entries must follow that enum's declaration
 * order.
 */
private val LEVEL_LABELS = intArrayOf(R.string.employment_level_intern, R.string.employment_level_graduate,
    R.string.employment_level_professional, R.string.employment_level_manager, R.string.employment_level_executive)

/**
 * An always-enabled Button showing label as its text; every choice, Continue and Back goes through
 * it.
 */
private fun button(label: String, composer: Composer, onClick: () -> Unit) {
    ButtonKt.Button(onClick, Modifier.Companion, true, null, null, null, null, null,
        { _: Any?, inner: Composer, _: Int ->
            TextKt.Text(label, null, 0L, 0L, 0L, null, null, 0L, 0, false, 0, 0, null, inner, 0, 0, 0)
        }, composer, 48, 0)
}

private fun text(value: String, composer: Composer) {
    TextKt.Text(value, Modifier.Companion, 0L, 0L, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 48, 0, 0)
}

/** A template's name in words: BlueClassicWithPhoto reads "Blue Classic With Photo". */
fun templateNameInWords(name: String) = name.replace(Regex("(?<=[a-z])(?=[A-Z])|(?<=[A-Z])(?=[A-Z][a-z])"), " ")

@file:JvmName("SerializationUtil")

package unnamed

import androidx.compose.material3.ButtonKt
import androidx.compose.material3.TextFieldKt
import androidx.compose.material3.TextKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.SnapshotStateKt
import androidx.compose.runtime.internal.ComposableLambdaKt
import androidx.compose.ui.Modifier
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
    val state = SnapshotStateKt.collectAsState(viewModel.uiState, null, c, 0, 1).value as ViewCvUiState
    when {
        state.isLoading -> text(StringResources_androidKt.stringResource(R.string.action_loading, c, 0), c)
        state.hasError -> text(StringResources_androidKt.stringResource(R.string.error_load_details, c, 0), c)
        else -> text(StringResources_androidKt.stringResource(R.string.menu_view_cv, c, 0) + " (" + state.numPages + ")", c)
    }
    val label = StringResources_androidKt.stringResource(R.string.action_download, c, 0)
    ButtonKt.Button(
        onClickDownload, Modifier.Companion, !state.isLoading, null, null, null, null, null,
        ComposableLambdaKt.rememberComposableLambda(1540597497, true, { _: Any?, inner: Composer, _: Int ->
            TextKt.Text(label, null, 0L, 0L, 0L, null, null, 0L, 0, false, 0, 0, null, inner, 0, 0, 0)
        }, c),
        c, 48, 0,
    )
    c.endRestartGroup()?.updateScope { next, _ -> ViewCvScreen(viewModel, onClickDownload, next as Composer, changed or 1) }
}

/**
 * The onboarding questionnaire (SegOnboardActivity): the current step's question and choices (CV
 * language, template, name, employment status and level), Continue (which saves the step's answer
 * and moves on; on the notification step it asks for the permission) and Back (the previous step,
 * or out of onboarding on the first). While finalizing it shows the loading text.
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
    val flow = onboardViewModel.mutableUiState as MutableStateFlow<OnboardUiState>
    val state = SnapshotStateKt.collectAsState(onboardViewModel.uiState as StateFlow<OnboardUiState>, null, c, 0, 1).value as OnboardUiState
    val step = state.currentStep()
    if (step == null) {
        text(StringResources_androidKt.stringResource(R.string.action_loading, c, 0), c)
    } else {
        val importState = permissionViewModel.uiState.value
        when (step) {
            OnboardStep.CV_LANGUAGE -> {
                text(step.name, c)
                for (language in state.languages) {
                    button((if (language == state.language) "✓ " else "") + language.name, c) {
                        flow.value = flow.value.copy(language = language)
                    }
                }
            }
            OnboardStep.TEMPLATE -> {
                text(step.name, c)
                for (template in segmentationViewModel.templates) {
                    button((if (template == segmentationViewModel.template) "✓ " else "") + template.name, c) {
                        segmentationViewModel.template = template
                    }
                }
            }
            OnboardStep.RESUME_IMPORT -> {
                text(importState.title, c)
                text(importState.subtitle, c)
            }
            OnboardStep.NAME -> {
                text(step.name, c)
                TextFieldKt.TextField(state.contactName, { name: String -> flow.value = flow.value.copy(contactName = name.take(50)) },
                    Modifier.Companion, true, null, c, 0, 0)
            }
            OnboardStep.EMPLOYMENT_STATUS -> {
                text(state.employmentStatusTitle, c)
                for (status in EmploymentStatus.entries) {
                    button((if (status == state.employmentStatus) "✓ " else "") + status.name, c) {
                        flow.value = flow.value.copy(employmentStatus = status)
                    }
                }
            }
            OnboardStep.EMPLOYMENT_LEVEL -> {
                text(state.employmentLevelSubtitle, c)
                for (level in state.levelOptions) {
                    button((if (level == state.employmentLevel) "✓ " else "") + level.name, c) {
                        flow.value = flow.value.copy(employmentLevel = level)
                    }
                }
            }
            OnboardStep.SOCIAL_PROOF -> text(state.socialProofTitle, c)
            OnboardStep.NOTIFICATION_PERMISSION -> {
                text(state.pushContent.headline, c)
                text(state.pushContent.subheadline, c)
            }
            OnboardStep.AI_ASSISTANT -> text(StringResources_androidKt.stringResource(R.string.cv_assistant, c, 0), c)
        }
        val continueLabel = if (step == OnboardStep.RESUME_IMPORT) importState.skipCta
            else StringResources_androidKt.stringResource(R.string.action_continue, c, 0)
        button(continueLabel, c) {
            if (step == OnboardStep.NOTIFICATION_PERMISSION) {
                requestNotificationPermission()
            } else {
                onboardViewModel.onSaveAndContinue(segmentationViewModel.template, importState.importedResume)
            }
        }
        button(StringResources_androidKt.stringResource(R.string.action_previous, c, 0), c) {
            val index = state.steps.indexOf(step)
            if (index <= 0) backToPreviousActivity() else onboardViewModel.setCurrentStep(state.steps[index - 1], Direction.BACKWARD)
        }
    }
    c.endRestartGroup()?.updateScope { next, _ ->
        SegOnboardScreen(onboardViewModel, segmentationViewModel, permissionViewModel, requestNotificationPermission,
            backToPreviousActivity, next as Composer, changed or 1)
    }
}

private fun button(label: String, composer: Composer, onClick: () -> Unit) {
    ButtonKt.Button(onClick, Modifier.Companion, true, null, null, null, null, null,
        { _: Any?, inner: Composer, _: Int ->
            TextKt.Text(label, null, 0L, 0L, 0L, null, null, 0L, 0, false, 0, 0, null, inner, 0, 0, 0)
        }, composer, 48, 0)
}

private fun text(value: String, composer: Composer) {
    TextKt.Text(value, Modifier.Companion, 0L, 0L, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 48, 0, 0)
}

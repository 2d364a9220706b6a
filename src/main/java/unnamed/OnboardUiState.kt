/*
 * Models the onboarding flow. OnboardStep fixes the step order, and OnboardPage is either a
 * StepRef to one step or FinalizingStep. OnboardUiState holds the answers, texts and page, and
 * derives completing and syncRequired once when it is built. copy replaces chosen fields by bit
 * mask. StepResolver.nextStep picks the step after an index and passes over steps the user need
 * not see.
 */
package unnamed

/**
 * The onboarding questionnaire's steps in the order they are shown. OnboardViewModel saves each
 * answer by the step's ordinal, so the order is part of the data.
 */
enum class OnboardStep {
    CV_LANGUAGE,
    TEMPLATE,
    RESUME_IMPORT,
    NAME,
    EMPLOYMENT_STATUS,
    EMPLOYMENT_LEVEL,
    SOCIAL_PROOF,
    NOTIFICATION_PERMISSION,
    AI_ASSISTANT;

    companion object {
        /**
         * Every step in declaration order, so an index into this list equals that step's ordinal.
         */
        @JvmField
        val STEPS: List<OnboardStep> = entries.toList()
    }
}

/** Where onboarding stands: on one of its steps, or finalizing after the last. */
sealed class OnboardPage

class StepRef(@JvmField val step: OnboardStep) : OnboardPage() {
    /**
     * Two refs are equal when they name the same step, so a new StepRef(NAME) matches the current
     * page. hashCode follows step to keep the equals contract.
     */
    override fun equals(other: Any?): Boolean = other is StepRef && other.step == step

    override fun hashCode(): Int = step.hashCode()
}

/**
 * A single instance; completing compares the page against it.
 */
object FinalizingStep : OnboardPage()

/** Which way the last step change went. */
enum class Direction {
    FORWARD,
    BACKWARD,
}

/** The notification-permission step: left out, shown and waiting for an answer, or answered. */
enum class PermissionState {
    NOT_INCLUDED,
    AWAITING_RESPONSE,
    COMPLETED,
}

/**
 * What the onboarding screen shows. Only the answers and the step move; the texts are read once
 * when the view model is made.
 */
data class OnboardUiState(
    @JvmField val steps: List<OnboardStep>,
    @JvmField val page: OnboardPage,
    @JvmField val direction: Direction,
    @JvmField val languages: List<Language>,
    @JvmField val language: Language,
    @JvmField val employmentStatus: EmploymentStatus?,
    @JvmField val levelOptions: List<EmploymentLevel>,
    @JvmField val employmentLevel: EmploymentLevel?,
    @JvmField val contactName: String,
    @JvmField val pushContent: NotificationPermissionViewState,
    @JvmField val permissionState: PermissionState,
    @JvmField val importButtonBold: Boolean,
    @JvmField val employmentStatusTitle: String,
    @JvmField val employmentLevelSubtitle: String,
    @JvmField val socialProofTitle: String,
) {
    /** True once the last step was confirmed and onboarding is finalizing. */
    @JvmField
    val completing: Boolean = page == FinalizingStep

    /** True when a restored status or level has to reach the profile again. */
    @JvmField
    val syncRequired: Boolean = employmentStatus != null || employmentLevel != null

    /** The step on screen; null while finalizing. */
    fun currentStep(): OnboardStep? = (page as? StepRef)?.step

    /**
     * With a clear bit the argument is used as given. Status and level may then become null, while
     * the other fields go through !! and throw on null. Example: mask 1465 (bits 0, 3, 4, 5, 7, 8,
     * 10) replaces only page and direction. pushContent, importButtonBold and the three titles are
     * always kept.
     */
    companion object {
        /**
         * The state with the given fields replaced. A set bit in mask keeps the state's own
         * value: bit 0 steps, 1 page, 2 direction, 3 languages, 4 language, 5 status, 7 level,
         * 8 contact name, 10 permission state.
         */
        @JvmStatic
        fun copy(
            state: OnboardUiState,
            steps: List<OnboardStep>?,
            page: OnboardPage?,
            direction: Direction?,
            languages: List<Language>?,
            language: Language?,
            employmentStatus: EmploymentStatus?,
            employmentLevel: EmploymentLevel?,
            contactName: String?,
            permissionState: PermissionState?,
            mask: Int,
        ): OnboardUiState = state.copy(
            steps = if (mask and 1 != 0) state.steps else steps!!,
            page = if (mask and 2 != 0) state.page else page!!,
            direction = if (mask and 4 != 0) state.direction else direction!!,
            languages = if (mask and 8 != 0) state.languages else languages!!,
            language = if (mask and 16 != 0) state.language else language!!,
            employmentStatus = if (mask and 32 != 0) state.employmentStatus else employmentStatus,
            employmentLevel = if (mask and 128 != 0) state.employmentLevel else employmentLevel,
            contactName = if (mask and 256 != 0) state.contactName else contactName!!,
            permissionState = if (mask and 1024 != 0) state.permissionState else permissionState!!,
        )
    }
}

object StepResolver {
    /**
     * The step after index: the name step is skipped when the imported resume gave the name, the
     * notification step when it is not to be shown. The last step has no successor and stays.
     */
    @JvmStatic
    fun nextStep(
        steps: List<OnboardStep>,
        index: Int,
        hasImportedName: Boolean,
        isPermissionStepVisible: () -> Boolean,
    ): OnboardStep {
        // Walks forward from index + 1 and returns the first step that is not skipped. With STEPS,
        // index 2 (RESUME_IMPORT) and hasImportedName true, NAME at index 3 is skipped and
        // EMPLOYMENT_STATUS is returned. isPermissionStepVisible is called only when
        // NOTIFICATION_PERMISSION is reached.
        var next = index + 1
        while (next < steps.size) {
            val step = steps[next]
            val skip = (step == OnboardStep.NAME && hasImportedName) ||
                (step == OnboardStep.NOTIFICATION_PERMISSION && !isPermissionStepVisible())
            if (!skip) return step
            next++
        }
        // Reached when index is already last or every later step was skipped. It returns the last
        // step even if that step would be skipped. steps must not be empty.
        return steps[steps.size - 1]
    }
}

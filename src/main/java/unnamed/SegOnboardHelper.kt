/*
 * Holds what leaving onboarding needs and turns the store's subscription flag into the exit
 * callback's argument.
 */
package unnamed

import mivirio.cvbuilder.ui.segmentation.SegOnboardActivity

/**
 * What SegOnboardActivity's welcomeFlag (DispatchTask3 kind 21) builds: the onboarding activity, the
 * user's segment store (CvAssistantGate, which keeps the employment status and level chosen in
 * onboarding) and the step that leaves onboarding for the editor, told whether ad consent is still
 * to be gathered (SwitchingTask kind 14). OnboardLaunchLambda calls [finish] once onboarding is done.
 */
class SegOnboardHelper(
    @JvmField val activity: SegOnboardActivity,
    @JvmField val store: CvAssistantGate,
    @JvmField val onFinished: (Boolean) -> Any?,
) {
    /**
     * Opens the editor. No ad consent is gathered during onboarding, so a free user still has to
     * answer it there; a Plus user sees no adverts and needs none.
     */
    fun finish() {
        // An unsubscribed store passes true, meaning consent is still to be gathered, and a
        // subscribed one passes false. The callback's return value is dropped.
        onFinished(!store.isSubscribed)
    }
}

/*
 * Runs one of six suspendable branches chosen by caseId: a list scroll animation, a startup ad
 * flow, a settings-level publish, a section-count refresh, an ad prompt result, a reveal
 * animation, and a fallback that sizes a web view and sets two of its settings from flags. Each
 * branch reads its inputs from the fields, and which fields it uses depends on the branch. label
 * serves as the scroll target, the animation target or the height. context and payload are cast to
 * branch-specific types, so a mismatched caseId fails with a ClassCastException.
 */
package unnamed

import ads_mobile_sdk.`as`
import ads_mobile_sdk.i84
import ads_mobile_sdk.j84
import ads_mobile_sdk.pv1
import ads_mobile_sdk.s41
import android.webkit.WebSettings
import mivirio.cvbuilder.AppEnvironment
import mivirio.cvbuilder.MainActivity
import mivirio.cvbuilder.enums.MenuType

// Runs one of several suspendable tasks, selected by caseId.
class ResumableTask(val caseId: Int, var stage: Int, var label: Int, var context: Any?, val payload: Any?) {

    /**
     * caseId 0 to 5 select the listed branches, and any other value falls to the else branch.
     */
    suspend fun run(input: Any?): Any? = when (caseId) {
        0 -> {
            val scope = input as ScrollingScope
            val state = payload as ListState
            // 100 is the number of items that may be skipped before animating
            ScrollAnimations.animateToItem(ListScrollScope(0, scope, state), label, 100, state.layoutInfo.value.density)
            Unit
        }
        1 -> {
            val flow = payload as StartupAdFlow
            val onFinished = flow.onFinished
            val activity: MainActivity = flow.activity
            val ads = flow.ads
            // The try/finally makes sure job is cleared and onFinished runs even if loading,
            // presenting or proceeding throws.
            try {
                flow.refresh()
                var proceed = true
                if (ads.isAvailable()) {
                    // If availability drops after the outer check, AdLoadUnavailable is used and
                    // no load happens.
                    val result = if (!ads.isAvailable()) AdLoadUnavailable else ads.manager().load(activity)
                    flow.refresh()
                    if (ads.isAvailable()) {
                        proceed = ads.manager().present(result, activity, AdCallbacks(ads))
                    }
                }
                flow.refresh()
                // declined is true when presenting failed or was skipped. onProceed still runs if
                // the manager reports ready, so present returning false with isReady true gives
                // declined true and onProceed invoked.
                flow.declined = !proceed
                if (proceed || ads.manager().isReady()) {
                    flow.onProceed.invoke()
                }
            } finally {
                // job is cleared before onFinished, so the callback sees no job attached.
                flow.job = null
                onFinished.invoke()
            }
            Unit
        }
        2 -> {
            val watcher = payload as SettingsWatcher
            val generation = watcher.store.generation.get()
            val store = watcher.store
            val settings = store.read(SettingsCategory.SdkSettings)
            val entry = settings?.get("default") as SettingEntry?
            val level = entry?.let { SettingLevel.parse(it.value) } ?: SettingLevel.DEFAULT
            val listener = watcher.listener
            // Without a listener nothing is published, although the settings were still read.
            if (listener != null) {
                watcher.publish(generation, level, listener)
            }
            Unit
        }
        3 -> {
            val viewModel = context as SectionsViewModel
            val sectionCount = viewModel.sectionCount
            // Waits for app initialization before the repository is queried.
            if (AppEnvironment.isInitializing()) {
                AppEnvironment.initializer().awaitReady("SectionsViewModel")
            }
            val repository = viewModel.repository
            val menuType: MenuType = viewModel.menuType
            val count = repository.countFor(menuType)
            viewModel.refreshSections()
            // only replace the count if nothing changed it in the meantime
            if (sectionCount.get() == payload as Int?) {
                sectionCount.set(count)
            }
            // loading is cleared whether or not the count was replaced.
            viewModel.loading.set(false)
            Unit
        }
        4 -> {
            val result = payload as AdLoadResult?
            val prompt = context as AdPromptFlow
            val ads = prompt.ads
            prompt.refresh()
            // The result is true when there is nothing to show, false when ads are unavailable,
            // and otherwise true only if present returns false.
            val dismissed = if (!ads.isAvailable()) {
                false
            } else if (result == null || result == AdLoadEmpty) {
                true
            } else {
                !ads.manager().present(result, prompt.activity, AdCallbacks(ads))
            }
            prompt.refresh()
            prompt.onResult.invoke(dismissed)
            Unit
        }
        5 -> {
            val state = context as RevealState
            val animator = payload as FloatAnimator
            // label is both the target value and the first tween argument, so label 300 animates
            // from 0 to 300.
            if (state.instant) {
                animator.snapTo(label.toFloat())
            } else {
                animator.snapTo(0.0f)
                animator.animateTo(label.toFloat(), AnimationSpecs.tween(label, 2, Easings.standard))
            }
            Unit
        }
        else -> {
            val webView = context as s41
            // In this branch stage and label are reused as the width and height.
            val width = stage
            val height = label
            webView.a(j84(i84.FIXED_RECTANGLE, width, height, 8))
            val settings: WebSettings = webView.getSettings()
            val flags = (payload as pv1).a
            // Both settings are read with false as the default passed to read.
            settings.setUseWideViewPort(flags.read("gads:use_wide_viewport:enabled", false, `as`.`a$19`) as Boolean)
            val settings1 = webView.getSettings()
            settings1.setLoadWithOverviewMode(flags.read("gads:load_with_overview_mode:enabled", false, `as`.`a$19`) as Boolean)
            Unit
        }
    }
}

/*
 * Pairs a small view model with the screen that shows the freemium scan gate. The view model
 * starts in the checking state, so the loading text shows until the suspend block from check runs
 * and replaces the state with the entitlement answers. The screen collects that state and always
 * shows the tips heading. For users without Plus it adds the prompt, the optional video button and
 * the upgrade button; Plus users see only the heading.
 */
@file:JvmName("FreemiumScanScreenKt")

package unnamed

import androidx.compose.material3.ButtonKt
import androidx.compose.material3.TextKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.EffectsKt
import androidx.compose.runtime.SnapshotStateKt
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.StringResources_androidKt
import androidx.lifecycle.ViewModel
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import mivirio.cvbuilder.R

/** The freemium CV scan's gate: checking, whether the user has Plus, whether a rewarded video is ready. */
data class FreemiumState(val isChecking: Boolean, val isPro: Boolean, val rewardedAdAvailable: Boolean)

/**
 * The CV scan's view model while the resume_scan_freemium flag is on (ResumeScanComposeFragment):
 * check() runs on every start of the screen and reads whether the user has Plus and whether a
 * rewarded video can be shown.
 */
class FreemiumViewModel : ViewModel() {
    private val mutableState = MutableStateFlow(FreemiumState(true, false, false))
    val state: StateFlow<FreemiumState> = mutableState.asStateFlow()

    /**
     * check only builds the block, and nothing changes until a caller runs it in a coroutine. Each
     * run creates its own Entitlements and reads both answers once.
     */
    fun check(): suspend CoroutineScope.() -> Unit = {
        val entitlements = Entitlements()
        mutableState.value = FreemiumState(false, entitlements.isPro(), entitlements.isRewardedAdAvailable())
    }
}

/**
 * The freemium CV scan (ComposeLambda kind 2 with the flag on): the recruiter tips heading; for a
 * user without Plus the rewarded-video prompt (reported once shown) with Watch video (reported as
 * accepted, then the video) and Upgrade (the Plus paywall); the loading text while checking.
 */
fun FreemiumScanScreen(viewModel: FreemiumViewModel, onClickUpgrade: () -> Unit, onClickWatchAd: () -> Unit,
    onPromptShown: () -> Unit, onPromptAccepted: () -> Unit, composer: Composer, changed: Int) {
    val c = composer.startRestartGroup(-309815663)
    val state = SnapshotStateKt.collectAsState(viewModel.state, null, c, 0, 1).value as FreemiumState
    text(StringResources_androidKt.stringResource(R.string.resume_scan_recruiter_tips, c, 0), c)
    if (state.isChecking) {
        text(StringResources_androidKt.stringResource(R.string.action_loading, c, 0), c)
    } else if (!state.isPro) {
        // The effect is keyed on the whole state. onPromptShown runs when the prompt first appears
        // and again whenever a different state value arrives, but not on a plain recomposition.
        val shown: suspend CoroutineScope.() -> Unit = { onPromptShown() }
        EffectsKt.LaunchedEffect(state, shown as Function2<CoroutineScope, Continuation<Unit>, Any?>, c, 0)
        text(StringResources_androidKt.stringResource(R.string.paywall_purchase_button_cv_scan, c, 0), c)
        if (state.rewardedAdAvailable) {
            text(StringResources_androidKt.stringResource(R.string.rewarded_ad_prompt_message, c, 0), c)
            // onPromptAccepted runs before onClickWatchAd, so the acceptance is reported whatever
            // the video step then does.
            button(StringResources_androidKt.stringResource(R.string.rewarded_ad_prompt_watch, c, 0), c) {
                onPromptAccepted()
                onClickWatchAd()
            }
        }
        // Upgrade shows to every user without Plus, whether or not a rewarded video is available.
        button(StringResources_androidKt.stringResource(R.string.rewarded_ad_prompt_upgrade, c, 0), c, onClickUpgrade)
    }
    // Registers the re-run that Compose calls on recomposition, passing the same arguments with
    // the lowest changed bit set.
    c.endRestartGroup()?.updateScope { next, _ ->
        FreemiumScanScreen(viewModel, onClickUpgrade, onClickWatchAd, onPromptShown, onPromptAccepted, next as Composer, changed or 1)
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

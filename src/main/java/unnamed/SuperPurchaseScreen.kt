/*
 * Draws the Plus purchase screen by calling the Compose runtime directly with an explicit
 * Composer. Every value comes from SuperPurchaseViewState, so a new state redraws the whole
 * screen. The price and continue buttons only hand a PlanType to onClickPrice, and buying is left
 * to the caller. The private text and button helpers fix the modifier and style arguments. The
 * restart group lets Compose rerun only this function when something it read changes.
 */
@file:JvmName("SuperPurchaseScreenKt")

package unnamed

import androidx.compose.material3.ButtonKt
import androidx.compose.material3.TextKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambdaKt
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.StringResources_androidKt
import mivirio.cvbuilder.R

/**
 * SuperPurchaseActivity's screen (ComposeLambda kind 12): the paywall's title and subtitle, the
 * benefits list (AppUtilsKt.BenefitsList), the reviews (by country and language when the remote flag says so), a price button for each plan the store prices (onClickPrice with that
 * plan), the selected plan's message, the continue button (onClickPrice with the selected plan,
 * enabled once its price is known), close, and cancel when the activity offers one.
 */
fun SuperPurchaseScreen(
    state: SuperPurchaseViewState,
    onClickPrice: (PlanType) -> Unit,
    onClose: () -> Unit,
    onCancel: (() -> Unit)?,
    composer: Composer,
    changed: Int,
) {
    // The group key must stay the same on every run so Compose can match this group with its
    // earlier composition.
    val c = composer.startRestartGroup(1790800398)
    state.titleText?.let { text(it.text, c) }
    state.subtitleText?.let { text(it.text, c) }
    text(StringResources_androidKt.stringResource(state.benefitsTitleRes, c, 0), c)
    AppUtilsKt.BenefitsList(state, Modifier.Companion, false, c, 0, 0)
    // Quotes are untyped and cast to Review. Each line shows the review text, a dash and the name.
    for (quote in state.quotes) {
        text("${(quote as Review).text} — ${quote.name}", c)
    }
    // A price the store has not supplied leaves its button out completely rather than showing it
    // disabled.
    state.monthlyPurchasePrice?.let { price ->
        val perMonth = StringResources_androidKt.stringResource(R.string.plus_purchase_per_month, c, 0)
        button("$price $perMonth", true, { onClickPrice(PlanType.MONTHLY) }, c)
    }
    state.lifetimePurchasePrice?.let { price ->
        val lifetime = StringResources_androidKt.stringResource(R.string.plus_purchase_lifetime, c, 0)
        button("$price $lifetime", true, { onClickPrice(PlanType.LIFETIME) }, c)
    }
    text(StringResources_androidKt.stringResource(state.messageRes, c, 0), c)
    // In discount mode the label is a format string filled with state.discount. Otherwise it is
    // the plain text of the button resource.
    val label = if (state.isDiscount) {
        StringResources_androidKt.stringResource(R.string.plus_button_discount, arrayOf<Any>(state.discount), c, 0)
    } else {
        StringResources_androidKt.stringResource(state.buttonTextRes, c, 0)
    }
    // The button stays disabled until hasSelectedPrice, and it always buys whichever plan is
    // selected at the time of the click.
    button(label, state.hasSelectedPrice, { onClickPrice(state.selectedButtonType) }, c)
    button(StringResources_androidKt.stringResource(R.string.plus_two_close, c, 0), true, onClose, c)
    if (onCancel != null) {
        button(StringResources_androidKt.stringResource(R.string.action_cancel, c, 0), true, onCancel, c)
    }
    // updateScope records how to rerun this function with the same arguments. The low bit of
    // changed is set on those reruns.
    c.endRestartGroup()?.updateScope { next, _ ->
        SuperPurchaseScreen(state, onClickPrice, onClose, onCancel, next as Composer, changed or 1)
    }
}

/**
 * Plain Text with every style argument left at its default.
 */
private fun text(value: String, composer: Composer) {
    TextKt.Text(value, Modifier.Companion, 0L, 0L, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 48, 0, 0)
}

/**
 * A Material button whose content is the label as plain text.
 */
private fun button(label: String, enabled: Boolean, onClick: () -> Unit, composer: Composer) {
    ButtonKt.Button(
        onClick, Modifier.Companion, enabled, null, null, null, null, null,
        ComposableLambdaKt.rememberComposableLambda(label.hashCode(), true, { _: Any?, inner: Composer, _: Int ->
            TextKt.Text(label, null, 0L, 0L, 0L, null, null, 0L, 0, false, 0, 0, null, inner, 0, 0, 0)
        }, composer),
        composer, 48, 0,
    )
}

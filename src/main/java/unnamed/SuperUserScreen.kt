/*
 * Draws the Plus status screen with direct Composer calls: the header always, and the default
 * benefit strings one per line only while isPro is true. The restart group lets Compose redraw
 * this function alone when isPro changes.
 */
@file:JvmName("SuperUserScreenKt")

package unnamed

import androidx.compose.material3.TextKt
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.StringResources_androidKt
import mivirio.cvbuilder.R

/**
 * SuperUserActivity's screen (nav_get_pro for a Plus user): the Plus header and the benefits
 * Plus gives, while the user has Plus.
 */
fun SuperUserScreen(isPro: Boolean, composer: Composer, changed: Int) {
    val c = composer.startRestartGroup(-875494964)
    text(StringResources_androidKt.stringResource(R.string.nav_header_plus, c, 0), c)
    // A user without Plus sees only the header.
    if (isPro) {
        for (benefit in PurchaseBenefits.defaultBenefits) {
            text(StringResources_androidKt.stringResource(benefit, c, 0), c)
        }
    }
    // Reruns with the same isPro and with the low bit of changed set.
    c.endRestartGroup()?.updateScope { next, _ -> SuperUserScreen(isPro, next as Composer, changed or 1) }
}

private fun text(value: String, composer: Composer) {
    TextKt.Text(value, Modifier.Companion, 0L, 0L, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 48, 0, 0)
}

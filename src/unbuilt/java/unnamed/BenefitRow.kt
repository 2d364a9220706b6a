package unnamed

import androidx.compose.material3.TextKt
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.PainterResources_androidKt

/**
 * One Plus benefit in the benefits list: its icon in the accent colour, then its title and the
 * message under it in the text colour. Bit 3 of defaults: no modifier given.
 */
fun BenefitRow(
    iconRes: Int,
    title: String,
    message: String,
    modifier: Modifier?,
    iconTint: Long,
    textColor: Long,
    composer: Composer,
    changed: Int,
    defaults: Int,
) {
    val resolvedModifier = if (defaults and 8 != 0) Modifier.Companion else modifier!!
    ImagePainter(PainterResources_androidKt.painterResource(iconRes, composer, 0), null, SizeModifiersKt.size(resolvedModifier, 24.0f), iconTint, composer, 0, 0)
    TextKt.Text(title, Modifier.Companion, textColor, 0L, 0L, null, null, 0L, 0, false, 0, 0, TextStyles.emphasized(TextStyles.current(composer)), composer, 0, 0, 0x1FFFC)
    TextKt.Text(message, Modifier.Companion, textColor, 0L, 0L, null, null, 0L, 0, false, 0, 0, TextStyles.current(composer), composer, 0, 0, 0x1FFFC)
}

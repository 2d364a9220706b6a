/*
 * Composes the welcome screen by emitting its title text, an image painted from a drawable
 * resource id and two buttons, each button through a small helper. The file's JVM name is
 * Preconditions, so Java callers reach welcomeScreen as a static method of that class.
 */
@file:JvmName("Preconditions")

package unnamed

import androidx.compose.foundation.ImageKt
import androidx.compose.material3.ButtonKt
import androidx.compose.material3.TextKt
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.PainterResources_androidKt
import mivirio.cvbuilder.MyApplication
import mivirio.cvbuilder.R

/** SegWelcomeActivity's welcome screen: title, template picture, continue and sign-in buttons. */
fun welcomeScreen(title: String, templateImage: Int, onContinue: () -> Unit, onSignIn: () -> Unit, composer: Composer, changed: Int) {
    // Button labels are read with getString on the application context, not with stringResource
    // from the composer.
    val context = MyApplication.companion.getAppContext()
    TextKt.Text(title, null, 0L, 0L, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 0)
    // The image has a null content description and full alpha (1f).
    ImageKt.Image(PainterResources_androidKt.painterResource(templateImage, composer, 0), null, Modifier.Companion, null, null, 1f, null, composer, 0, 0)
    welcomeButton(context.getString(R.string.action_continue), onContinue, composer)
    welcomeButton(context.getString(R.string.nav_header_sign_in), onSignIn, composer)
}

private fun welcomeButton(label: String, onClick: () -> Unit, composer: Composer) {
    // The label is emitted inside the button's content lambda with the composer handed to that
    // lambda, not the outer one.
    ButtonKt.Button(onClick, Modifier.Companion, true, null, null, null, null, null,
        { _: Any?, c: Composer, _: Int -> TextKt.Text(label, null, 0L, 0L, 0L, null, null, 0L, 0, false, 0, 0, null, c, 0, 0, 0) }, composer, 0, 0)
}

/*
 * Gives the onboarding screens their shared parts: starting the next screen, where a missing one
 * is reported instead of thrown; the hosting activity, read from the composition; and text, button
 * and text-field elements whose labels all go through OnboardingText. Every part except
 * tryStartActivity runs on currentComposer, so it may only be called during composition.
 * currentActivity also needs the composition's context to be an Activity itself, or its cast
 * throws.
 */
package mivirio.cvbuilder.ui.newonboard

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import androidx.compose.material3.ButtonKt
import androidx.compose.material3.TextFieldKt
import androidx.compose.material3.TextKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt
import unnamed.ErrorReporter2

/** Starts the given onboarding screen; one that cannot be started is reported and the user stays here. */
fun Activity.tryStartActivity(activity: Class<*>) {
    try {
        startActivity(Intent(this, activity))
    } catch (e: ActivityNotFoundException) {
        ErrorReporter2.recordUnexpectedWithDefaults("Onboarding.tryStartActivity", "activity_not_found", e, mapOf("activity" to activity.name), 16)
    }
}

// The onboarding screens' pieces, on the running composition's composer.

internal fun currentActivity(): Activity = currentComposer.consume(AndroidCompositionLocals_androidKt.getLocalContext()) as Activity

internal fun OnboardingText(text: String) {
    TextKt.Text(text, null, 0L, 0L, 0L, null, null, 0L, 0, false, 0, 0, null, currentComposer, 0, 0, 0)
}

internal fun OnboardingButton(label: String, onClick: () -> Unit) {
    // The label is drawn by OnboardingText inside the button's content, so button labels look the
    // same as plain onboarding text.
    ButtonKt.Button(onClick, Modifier.Companion, true, null, null, null, null, null,
        { _: Any?, _: Composer, _: Int -> OnboardingText(label) }, currentComposer, 0, 0)
}

internal fun OnboardingTextField(value: String, onValueChange: (String) -> Unit, label: String) {
    TextFieldKt.TextField(value, onValueChange, Modifier.Companion, true,
        { _: Composer, _: Int -> OnboardingText(label) }, currentComposer, 0, 0)
}

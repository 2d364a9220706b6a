/*
 * Draws a Material 3 TextField with the hint as its label and, while in error with a message, that
 * message as text below the field. Edits reach onValueChange as an untyped value.
 */
package unnamed

import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.TextFieldKt
import androidx.compose.material3.TextKt
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

/** The app's text field: the hint as its label, and the error message under it while in error. */
object TextFields {
    @JvmStatic
    fun field(
        value: String, onValueChange: (Any?) -> Unit, hint: String, modifier: Modifier, enabled: Boolean, readOnly: Boolean,
        textStyle: Any?, label: Any?, isError: Boolean, errorMessage: String?, leadingIcon: Any?, keyboardOptions: KeyboardOptions?,
        keyboardActions: KeyboardActions?, singleLine: Boolean, maxLines: Int, minLines: Int, autoFocus: Boolean, showClear: Boolean,
        trailingIcon: Any?, prefix: Any?, suffix: Any?, interactionSource: Any?, colors: Any?, composer: Composer, changed: Int,
        changed1: Int, defaults: Int,
    ) {
        // A read-only field is passed to TextField as disabled. For example, enabled = true with
        // readOnly = true still gives a field that cannot be edited.
        TextFieldKt.TextField(value, { text: String -> onValueChange(text) }, modifier, enabled && !readOnly,
            { c: Composer, _: Int -> text(hint, c) }, composer, 0, 0)
        // Both conditions are needed: an error without a message shows nothing extra, and a
        // message is hidden while the field is not in error.
        if (isError && errorMessage != null) {
            text(errorMessage, composer)
        }
    }

    private fun text(value: String, composer: Composer) {
        // Plain Text with every style argument left at its default.
        TextKt.Text(value, Modifier.Companion, 0L, 0L, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 0)
    }
}

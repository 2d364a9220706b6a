// Stand-in for androidx.compose.ui.text.input.KeyboardCapitalization: the capitalization a text field asks the keyboard for, as a plain int.
package androidx.compose.ui.text.input

object KeyboardCapitalization {
    const val None: Int = 0
    const val Characters: Int = 1
    const val Words: Int = 2
    const val Sentences: Int = 3
}

// Stand-in for androidx.compose.foundation.text.KeyboardOptions: what a text field asks the keyboard for (capitalization, type, action key).
package androidx.compose.foundation.text

/** defaults: the bits of the parameters left at their defaults. */
class KeyboardOptions(val capitalization: Int, val keyboardType: Int, val imeAction: Int, defaults: Int)

// Stand-in for androidx.compose.foundation.text.KeyboardActions: what the keyboard's action keys do.
package androidx.compose.foundation.text

/** defaults: the bits of the parameters left at their defaults. */
class KeyboardActions(val onDone: ((Any?) -> Unit)?, val onGo: ((Any?) -> Unit)?, val onNext: ((Any?) -> Unit)?,
    val onSearch: ((Any?) -> Unit)?, defaults: Int)

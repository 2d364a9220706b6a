// Stand-in for androidx.compose.ui.text.input.ImeAction: the keyboard's action key, as the framework's EditorInfo value.
package androidx.compose.ui.text.input

import android.view.inputmethod.EditorInfo

object ImeAction {
    const val Default: Int = EditorInfo.IME_ACTION_UNSPECIFIED
    const val Next: Int = EditorInfo.IME_ACTION_NEXT
    const val Done: Int = EditorInfo.IME_ACTION_DONE
}

// Stand-in for androidx.compose.material3's bottom-sheet scaffold (SheetValue, SheetState, SnackbarHostState, BottomSheetScaffoldState, rememberStandardBottomSheetState, BottomSheetScaffold): the content is shown, and the sheet's content below it while the sheet is not hidden.
@file:JvmName("BottomSheetScaffoldKt")

package androidx.compose.material3

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SnapshotStateKt
import androidx.compose.ui.Modifier

enum class SheetValue {
    Hidden,
    Expanded,
    PartiallyExpanded,
}

/** The sheet's position; a change recomposes the scaffold. */
class SheetState(initialValue: SheetValue) {
    private val value: MutableState<SheetValue> = SnapshotStateKt.mutableStateOf(initialValue)

    val currentValue: SheetValue
        get() = value.value

    /**
     * Sets Expanded at once; Compose animates the sheet there.
     */
    suspend fun expand() {
        value.value = SheetValue.Expanded
    }

    /**
     * Sets Hidden even when skipHiddenState was asked, whereas Compose's hide then throws.
     */
    suspend fun hide() {
        value.value = SheetValue.Hidden
    }
}

/** Snackbars are not shown by the stand-in. */
class SnackbarHostState

class BottomSheetScaffoldState(val bottomSheetState: SheetState, val snackbarHostState: SnackbarHostState)

/** defaults bit 0: the sheet starts partially expanded. */
fun rememberStandardBottomSheetState(initialValue: SheetValue?, confirmValueChange: ((SheetValue) -> Boolean)?, skipHiddenState: Boolean,
    composer: Composer, changed: Int, defaults: Int): SheetState {
    val remembered = composer.rememberedValue()
    if (remembered is SheetState) return remembered
    /**
     * confirmValueChange and skipHiddenState are ignored here; Compose keeps both in the state.
     */
    val state = SheetState(if (initialValue == null || (defaults and 1) != 0) SheetValue.PartiallyExpanded else initialValue)
    composer.updateRememberedValue(state)
    return state
}

/** Sizes, shapes, colours, drag handle and top bar are taken as given and not applied. */
fun BottomSheetScaffold(sheetContent: Function3<Any?, Any?, Any?, Any?>, modifier: Modifier, scaffoldState: BottomSheetScaffoldState,
    sheetPeekHeight: Float, sheetMaxWidth: Float, sheetShape: Any?, sheetContainerColor: Long, sheetContentColor: Long,
    sheetTonalElevation: Float, sheetDragHandle: Any?, sheetSwipeEnabled: Boolean, topBar: Any?, containerColor: Long,
    contentColor: Long, content: Function3<Any?, Any?, Any?, Any?>, composer: Composer, changed: Int) {
    content.invoke(PaddingValues(0.0f, 0.0f, 0.0f, 0.0f), composer, 0)
    if (scaffoldState.bottomSheetState.currentValue != SheetValue.Hidden) {
        sheetContent.invoke(null, composer, 0)
    }
}

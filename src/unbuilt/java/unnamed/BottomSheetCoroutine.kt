/*
 * Forwards suspending moves to a sheet controller; hide and close both call hide, and settle calls
 * expand.
 */
package unnamed

class BottomSheetCoroutine(private val sheet: SheetController) {

    suspend fun reveal() {
        val candidates = sheet.draggableState.computeState().anchors
        // Partially expanded is preferred when the anchors include it, otherwise expanded; the
        // move happens only if canShow allows it, at the current offset.
        val target = if (SheetState.PartiallyExpanded in candidates) SheetState.PartiallyExpanded else SheetState.Expanded
        if (sheet.canShow(target)) sheet.applyState(target, sheet.offset)
    }

    suspend fun hide() = sheet.hide()

    suspend fun settle() = sheet.expand()

    suspend fun close() = sheet.hide()

    suspend fun expandIfNeeded() {
        if (sheet.isExpandedFlag) sheet.expand() else sheet.collapse()
    }

    suspend fun collapse() = sheet.collapse()
}

/*
 * Draws the reorder screen directly with the composer. It collects the view model's state and
 * keeps an editable copy of the section list in a remembered Editing holder. For each item it
 * shows a numbered row with up and down buttons, followed by reset and save buttons. Moves change
 * only the local copy. Reset asks the model for the default order, and save hands the copy to
 * saveOrder, calling onBack only when that returns true.
 */
package unnamed

import androidx.compose.material3.ButtonKt
import androidx.compose.material3.TextKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SnapshotStateKt
import androidx.compose.runtime.internal.ComposableLambdaKt
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.StringResources_androidKt
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import mivirio.cvbuilder.R

/**
 * The reorder screen: the CV's sections that have content, each movable up or down, then save (the
 * screen closes once the order is stored) or start again from the default order.
 */
object ReorderSectionsScreen {
    /**
     * source keeps the state the copy was taken from, so content can tell when the model delivers
     * new sections or a new stamp.
     */
    private class Editing(val source: ReorderSectionsUiState, val order: MutableState<List<SectionOrderItem>>)

    private fun text(value: String, composer: Composer) {
        TextKt.Text(value, Modifier.Companion, 0L, 0L, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 48, 0, 0)
    }

    private fun button(label: String, key: Int, composer: Composer, onClick: () -> Unit) {
        // Each button sits in a replace group keyed by its key. Row keys 2 × index and 2 × index +
        // 1 (index 3 gives 6 and 7) never clash with -1 and -2, which reset and save use.
        composer.startReplaceGroup(key)
        ButtonKt.Button(
            onClick, Modifier.Companion, true, null, null, null, null, null,
            ComposableLambdaKt.rememberComposableLambda(key, true, { _: Any?, c: Composer, _: Int ->
                TextKt.Text(label, null, 0L, 0L, 0L, null, null, 0L, 0, false, 0, 0, null, c, 0, 0, 0)
            }, composer),
            composer, 48, 0,
        )
        composer.endReplaceGroup()
    }

    @JvmStatic
    fun content(viewModel: ReorderSectionsViewModel, onBack: () -> Unit, composer: Composer, changed: Int) {
        val c = composer.startRestartGroup(-1204215045)
        val state = SnapshotStateKt.collectAsState(viewModel.state, null, c, 0, 1).value
        // The order being edited starts again from each new state the model brings.
        var editing = c.rememberedValue() as? Editing
        // While neither the list nor the stamp changes, pending moves survive recomposition. A new
        // stamp with an equal list still forces a fresh copy, discarding local moves.
        if (editing == null || editing.source.sections != state.sections || editing.source.orderChangedAt != state.orderChangedAt) {
            editing = Editing(state, SnapshotStateKt.mutableStateOf(state.sections))
            c.updateRememberedValue(editing)
        }
        val order = editing.order
        text(StringResources_androidKt.stringResource(R.string.menu_reorder_sections, c, 0), c)
        if (state.isLoading) {
            text(StringResources_androidKt.stringResource(R.string.reorder_sections_loading, c, 0), c)
        } else {
            val up = StringResources_androidKt.stringResource(R.string.reorder_sections_move_up, c, 0)
            val down = StringResources_androidKt.stringResource(R.string.reorder_sections_move_down, c, 0)
            order.value.forEachIndexed { index, item ->
                text("${index + 1}. ${item.message}", c)
                button(up, 2 * index, c) {
                    // Moving up at index 0 does nothing. Otherwise the item is taken out and
                    // reinserted one place earlier in a new list, so [A, B, C] at index 2 becomes
                    // [A, C, B]; assigning the new list to the state triggers recomposition.
                    if (index > 0) order.value = order.value.toMutableList().apply { add(index - 1, removeAt(index)) }
                }
                button(down, 2 * index + 1, c) {
                    // The bound uses the current list size, so the last item cannot move down.
                    if (index < order.value.size - 1) order.value = order.value.toMutableList().apply { add(index + 1, removeAt(index)) }
                }
            }
            button(StringResources_androidKt.stringResource(R.string.reorder_sections_default_order, c, 0), -1, c) {
                // Only the request is sent here; the local copy is replaced once the model's new
                // state arrives with a changed list or stamp.
                viewModel.setSortMode(SortMode.DEFAULT_ORDER)
            }
            button(StringResources_androidKt.stringResource(R.string.reorder_sections_save, c, 0), -2, c) {
                // Save runs in the view model's scope, so it does not depend on this composition
                // staying alive; it gets a copy of the list, so later local moves do not alter
                // what is saved.
                viewModel.viewModelScope.launch {
                    // On a false result the screen stays open and the local order is kept.
                    if (viewModel.saveOrder(ArrayList(order.value))) onBack()
                }
            }
        }
        c.endRestartGroup()?.updateScope { nextComposer, _ ->
            content(viewModel, onBack, nextComposer as Composer, changed or 1)
        }
    }
}

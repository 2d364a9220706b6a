/*
 * Sets custom accessibility actions on a semantics receiver, but only while the list allows
 * reordering; otherwise the receiver is left untouched.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Adds custom accessibility actions that move an entry one place to either side.
 */
public final class PairedEntryInvoker implements Mapper {
    public final ReorderableList source;
    public final int index;
    public final String leftSwipeActionKey;
    public final String rightSwipeActionKey;
    public final Function2 artworkActionListener;

    public PairedEntryInvoker(ReorderableList source, int index, String leftSwipeActionKey, String rightSwipeActionKey, Function2 artworkActionListener) {
        this.source = source;
        this.index = index;
        this.leftSwipeActionKey = leftSwipeActionKey;
        this.rightSwipeActionKey = rightSwipeActionKey;
        this.artworkActionListener = artworkActionListener;
    }

    @Override
    public final Object invoke(Object o) {
        SemanticsReceiver target = (SemanticsReceiver) o;
        // getClass throws NullPointerException for a null receiver before any work is done.
        target.getClass();
        ReorderableList source = this.source;
        if (source.isReorderEnabled()) {
            ListBuilder actions = Checks3.createListBuilder();
            int index = this.index;
            Function2 artworkActionListener = this.artworkActionListener;
            // Edge entries get one action: in a three-item list, index 0 gets only the right
            // action, index 2 only the left and index 1 both; a one-item list gets an empty action
            // list.
            if (index > 0) {
                // The left action passes 0 and the right one 1 to MoveItemAction, both with the
                // same listener and index.
                actions.add(new CustomAction(leftSwipeActionKey, new MoveItemAction(artworkActionListener, index, 0)));
            }
            if (index < Checks3.getLastIndex(source.items)) {
                actions.add(new CustomAction(rightSwipeActionKey, new MoveItemAction(artworkActionListener, index, 1)));
            }
            ListBuilder builtActions = Checks3.buildList(actions);
            target.set(SemanticsActions.CUSTOM_ACTIONS, builtActions);
        }
        return Unit.INSTANCE;
    }
}

/*
 * Tracks one flag that records whether the editor is currently left. onLeave and onReturn flip it,
 * and entryState captures it so it can be put back later.
 */
package unnamed

import android.view.View
import mivirio.cvbuilder.MainActivity

/**
 * Follows the user's stay in the editor: left when another screen opens over it, back when it
 * returns. [isBusy] tells whether an advert or a blocking load is still in front of the editor.
 */
class EditorEntryObserver(
    private val activity: MainActivity,
    private val rootView: View,
    private val documentStore: Any,
    private val userState: UserStateHolder,
    private val isBusy: () -> Any,
) {
    /**
     * Changed only by onLeave, onReturn and the two restore methods.
     */
    private var left = false

    fun onLeave() {
        left = true
    }

    fun onReturn() {
        left = false
    }

    /** After a recreation the editor is in front again. */
    fun restore() {
        left = false
    }

    /**
     * Captures the current flag. Calling restore on the result later writes that flag back and
     * undoes any leave or return made since.
     */
    fun entryState(): EntryState = EntryState(this, left)

    /** The editor's state at one moment, to go back to later. */
    class EntryState(private val observer: EditorEntryObserver, private val wasLeft: Boolean) {
        fun restore() {
            observer.left = wasLeft
        }
    }
}

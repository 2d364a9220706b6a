/*
 * Whatever the cause, including null for a normal end, the handler calls entryState.restore() and
 * nothing else.
 */
package unnamed

/** Runs when the post-purchase refresh ends: the editor entry goes back to the state it had before. */
class CompletionAction(private val entryState: EditorEntryObserver.EntryState, private val kind: Int) : (Throwable?) -> Unit {
    override fun invoke(cause: Throwable?) {
        entryState.restore()
    }
}

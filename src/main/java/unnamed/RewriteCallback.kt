/*
 * Kind 0 calls dismiss(); every other kind, not only 1, calls markDismissed().
 */
package unnamed

/**
 * The assistant dialog's reactions to its text binding: kind 0 (the screen is destroyed) dismisses
 * the dialog, kind 1 (the text left its window, the dialog was closed) marks it dismissed.
 */
class RewriteCallback(private val dialog: LegacyAiRewriteDialog, private val kind: Int) : () -> Unit {
    override fun invoke() {
        when (kind) {
            0 -> dialog.dismiss()
            else -> dialog.markDismissed()
        }
    }
}

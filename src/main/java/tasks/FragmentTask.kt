/*
 * A Runnable that the resume scan fragment posts to switch from the progress view to the report;
 * kind picks the action, and any other kind throws when run.
 */
package tasks

import android.view.View
import mivirio.cvbuilder.ui.resumescan.ResumeScanFragment

/** Tasks posted by the older fragments; kind 5 ends the resume scan's wait and shows its report. */
class FragmentTask(private val fragment: ResumeScanFragment, private val kind: Int) : Runnable {

    override fun run() {
        when (kind) {
            5 -> {
                // The fragment may have left the screen during the wait.
                if (fragment.view == null) return
                fragment.binding.resumeScanProgress.visibility = View.GONE
                // An empty warning text falls back to the review string. That is the only place
                // this task forces reviewLazy, and the cast expects a String.
                fragment.binding.resumeScanReport.text = fragment.warningText.ifEmpty { fragment.reviewLazy.value as String }
                fragment.binding.resumeScanReport.visibility = View.VISIBLE
            }
            else -> throw IllegalArgumentException("Unknown fragment task: $kind")
        }
    }
}

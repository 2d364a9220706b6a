/*
 * Handles a click on the balloon by recording in preferences that the tooltip has been seen.
 */
package unnamed

import android.view.View

/** A tap on the "View CV" tooltip: it counts as seen, so it is not shown again. */
class CustomBalloonListener : BalloonListener {
    override fun onBalloonClick(view: View) {
        DefaultSink.getPreferenceWriter().markTooltipSeen()
    }
}

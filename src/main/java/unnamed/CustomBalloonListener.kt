package unnamed

import android.view.View
import mivirio.cvbuilder.AppServices

/** A tap on the "View CV" tooltip: it counts as seen, so it is not shown again. */
class CustomBalloonListener : BalloonListener {
    override fun onBalloonClick(view: View) {
        AppServices.getCrashReporter().markTooltipSeen()
    }
}

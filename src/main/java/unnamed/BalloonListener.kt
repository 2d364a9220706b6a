/*
 * The tapped view is the callback's only argument.
 */
package unnamed

import android.view.View

/** Told when the user taps a tooltip. */
interface BalloonListener {
    fun onBalloonClick(view: View)
}

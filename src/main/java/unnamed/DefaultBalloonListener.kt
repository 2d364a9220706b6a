/*
 * A single shared BalloonListener for tooltips that need a listener but ignore clicks.
 */
package unnamed

import android.view.View

/** The tooltip listener that does nothing. */
class DefaultBalloonListener private constructor() : BalloonListener {
    override fun onBalloonClick(view: View) {
    }

    companion object {
        @JvmField val instance = DefaultBalloonListener()
    }
}

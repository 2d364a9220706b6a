/*
 * Swaps a label's text halfway through a fade: 120 ms fading out, the swap, then 120 ms fading in.
 */
package unnamed

import android.widget.TextView

/** Changes a label's text with a short fade out and in. */
object TextAnimator {
    @JvmStatic
    fun setText(view: TextView, text: CharSequence) {
        // Cancelling stops an earlier fade and its end action, so rapid calls never show an older
        // text last.
        view.animate().cancel()
        view.animate().alpha(0f).setDuration(120L).withEndAction {
            view.text = text
            view.animate().alpha(1f).setDuration(120L).start()
        }.start()
    }
}

/*
 * Builds a styled TextView at show time, wraps it in a PopupWindow below the anchor and keeps the
 * window in popup. config.state.isShowing is shared through the config and blocks a second show
 * until onDismissed clears it. A tap, the timer and outside callers all close the tooltip through
 * dismiss.
 */
package unnamed

import android.graphics.drawable.GradientDrawable
import android.os.Handler
import android.os.Looper
import android.view.ViewGroup
import android.view.View
import android.widget.PopupWindow
import android.widget.TextView
import mivirio.cvbuilder.MainActivity

/** Shows a tooltip built by [BalloonConfig] in a popup next to its anchor; it closes on a tap or after its duration. */
class PopupController(private val activity: MainActivity, @JvmField val config: BalloonConfig) {
    private var popup: PopupWindow? = null

    fun showAlignBottom(anchor: View) {
        // Showing over a finishing or destroyed activity's window would fail, and a tooltip of
        // this config that is already open is not shown a second time.
        if (activity.isFinishing || activity.isDestroyed || config.state.isShowing) return
        val text = TextView(activity).apply {
            text = config.text
            setTextColor(config.textColor)
            textSize = config.textSize
            // A maxLines of 0 or less keeps the TextView default.
            if (config.maxLines > 0) maxLines = config.maxLines
            setPadding(config.paddingStart, config.paddingTop, config.paddingEnd, config.paddingBottom)
            background = GradientDrawable().apply {
                setColor(config.backgroundColor)
                cornerRadius = config.cornerRadius
            }
        }
        val window = PopupWindow(text, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        window.isOutsideTouchable = true
        window.setOnDismissListener(PopupDismissListener(this))
        text.setOnClickListener {
            config.listener.onBalloonClick(it)
            dismiss()
        }
        popup = window
        config.state.isShowing = true
        window.showAsDropDown(anchor, 0, config.offset)
        // duration is in milliseconds. A value of 0 or less leaves the tooltip open until it is
        // tapped or touched outside.
        if (config.duration > 0) {
            Handler(Looper.getMainLooper()).postDelayed({ dismiss() }, config.duration)
        }
    }

    fun onDismissed() {
        config.state.isShowing = false
    }

    fun dismiss() {
        // With no popup open, this call does nothing.
        popup?.dismiss()
        popup = null
    }
}

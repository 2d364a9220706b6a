/*
 * All view work goes through runOnUiThread, so show and hide may be called from any thread while
 * spinner is only changed on the UI thread.
 */
package unnamed

import android.app.Activity
import android.view.Gravity
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ProgressBar

/** A progress spinner over the activity's content while a blocking load runs. */
class LoadingIndicator(private val activity: Activity) {
    private var spinner: ProgressBar? = null

    fun isActive(): Boolean = spinner != null

    fun show() {
        activity.runOnUiThread {
            // A second show while a spinner is up adds nothing, so a single hide clears it.
            if (spinner != null) return@runOnUiThread
            // Without a content view, nothing is shown and spinner stays null.
            val content = activity.findViewById<ViewGroup>(android.R.id.content) ?: return@runOnUiThread
            val view = ProgressBar(activity)
            content.addView(view, FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER,
            ))
            spinner = view
        }
    }

    fun hide() {
        activity.runOnUiThread {
            val view = spinner ?: return@runOnUiThread
            (view.parent as? ViewGroup)?.removeView(view)
            spinner = null
        }
    }
}

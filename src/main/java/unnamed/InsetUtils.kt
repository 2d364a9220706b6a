/*
 * Each helper reads the current context from LocalContext and gets the system-bar insets through
 * one private lookup. It divides pixels by the display density to return dp, and returns 0 when
 * the lookup finds no insets.
 */
package unnamed

import android.app.Activity
import android.content.Context
import androidx.compose.runtime.Composer
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat

/**
 * The system bars' insets of the window a composition shows in, in dp, for screens drawn edge to
 * edge: none outside an activity or before the window has insets.
 */
object InsetUtils {
    /** The wider of the left and right insets. */
    @JvmStatic
    fun horizontalPadding(composer: Composer): Float {
        // The lookup below needs the context itself to be an Activity. Any other context,
        // including a wrapper around one, gives 0.
        val context = composer.consume(AndroidCompositionLocals_androidKt.getLocalContext()) as Context
        val insets = systemBars(context) ?: return 0.0f
        // Example: left 0 px and right 126 px at density 3.5 gives 126 / 3.5 = 36 dp.
        return Math.max(insets.left, insets.right) / context.resources.displayMetrics.density
    }

    /** The taller of the top and bottom insets. */
    @JvmStatic
    fun verticalPadding(composer: Composer): Float {
        val context = composer.consume(AndroidCompositionLocals_androidKt.getLocalContext()) as Context
        val insets = systemBars(context) ?: return 0.0f
        return Math.max(insets.top, insets.bottom) / context.resources.displayMetrics.density
    }

    /**
     * Returns the bottom inset alone, in dp. For example, 63 px at density 2.625 gives 24 dp.
     */
    @JvmStatic
    fun bottomPadding(composer: Composer): Float {
        val context = composer.consume(AndroidCompositionLocals_androidKt.getLocalContext()) as Context
        val insets = systemBars(context) ?: return 0.0f
        return insets.bottom / context.resources.displayMetrics.density
    }

    /**
     * Reads the insets last dispatched to the decor view. This is null until that view is attached
     * and has received insets, and every caller turns null into 0.
     */
    private fun systemBars(context: Context) = (context as? Activity)?.window?.decorView
        ?.let { ViewCompat.getRootWindowInsets(it) }
        ?.getInsets(WindowInsetsCompat.Type.systemBars())
}

/*
 * Registers itself with both the lifecycle and the view on construction and stays registered until
 * the first of the two events, or an explicit close(), unregisters it. The closed flag then stops
 * any event that is already being dispatched.
 */
package unnamed

import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import java.io.Closeable

/**
 * Ties the rewritten text shown in the assistant dialog to the screen behind it: onDestroyed runs
 * when the screen's lifecycle is destroyed, onDetached when the text view leaves its window.
 * Either event, like close(), removes both listeners, so each callback runs at most once.
 */
class LifecycleTextBinding(
    private val view: View,
    private val lifecycle: Lifecycle,
    private val onDestroyed: () -> Unit,
    private val onDetached: () -> Unit,
) : LifecycleEventObserver, View.OnAttachStateChangeListener, Closeable {

    /**
     * Set by close(). Both handlers check it, so an event arriving after unregistering calls
     * nothing.
     */
    private var closed = false

    init {
        lifecycle.addObserver(this)
        view.addOnAttachStateChangeListener(this)
    }

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        if (event == Lifecycle.Event.ON_DESTROY && !closed) {
            // Closing before the callback means that a callback which closes again, or which
            // triggers the other event, finds the binding already closed.
            close()
            onDestroyed()
        }
    }

    override fun onViewAttachedToWindow(v: View) {}

    override fun onViewDetachedFromWindow(v: View) {
        if (!closed) {
            close()
            onDetached()
        }
    }

    override fun close() {
        closed = true
        lifecycle.removeObserver(this)
        view.removeOnAttachStateChangeListener(this)
    }
}

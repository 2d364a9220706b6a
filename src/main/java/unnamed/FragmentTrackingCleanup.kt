/*
 * Holds the activity, its fragment callbacks and the tracker, so that the destroy step can undo
 * all three links.
 */
package unnamed

import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

/**
 * Added by MyApplication to a FirebaseUI screen it tracks: when the screen is destroyed, its
 * fragment listener is removed and the screen leaves the tracker's registry.
 */
class FragmentTrackingCleanup(
    private val activity: FragmentActivity,
    private val callbacks: FragmentManager.FragmentLifecycleCallbacks,
    private val tracker: ActivityLifecycleTracker,
) : DefaultLifecycleObserver {

    override fun onDestroy(owner: LifecycleOwner) {
        activity.supportFragmentManager.unregisterFragmentLifecycleCallbacks(callbacks)
        tracker.weakRegistry.remove(activity)
        // Removing itself last makes the cleanup run only once and drops the observer's hold on
        // the activity, the callbacks and the tracker.
        activity.lifecycle.removeObserver(this)
    }
}

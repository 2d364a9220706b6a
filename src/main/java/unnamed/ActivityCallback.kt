/*
 * Returns the activity's lifecycleScope on each call, so work launched from it is cancelled when
 * the activity is destroyed.
 */
package unnamed

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.CoroutineScope

/** The welcome page's lazily built values (kind 13: the coroutine scope of the activity's lifecycle). */
class ActivityCallback(private val activity: AppCompatActivity, @JvmField val kind: Int) : () -> CoroutineScope {
    override fun invoke(): CoroutineScope = activity.lifecycleScope
}

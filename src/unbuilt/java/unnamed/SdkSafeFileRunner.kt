/*
 * Runs a file action through ActionInvoker2. On API 24 and 35, calls are serialised with a
 * one-permit SdkGuard, released in finally even if the action throws; on other versions they run
 * directly.
 */
package unnamed

import android.os.Build
import java.io.File

object SdkSafeFileRunner {

    // Single-permit guard, only created on API 24 and 35.
    private val guard: SdkGuard? = if (Build.VERSION.SDK_INT == 24 || Build.VERSION.SDK_INT == 35) SdkGuard(1) else null

    suspend fun <T> runGuarded(file: File, action: ActionCallback<T>): T {
        val block = ActionInvoker2(file, action, 7)
        // With no guard, the action runs immediately with no acquire or release.
        val current = guard ?: return block.invoke()
        current.acquire()
        try {
            return block.invoke()
        } finally {
            current.release()
        }
    }
}

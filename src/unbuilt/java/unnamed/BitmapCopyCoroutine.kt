/*
 * Decodes a bitmap through a guarded runner. On API 26 and up with a cached HARDWARE config, it
 * returns a hardware copy and recycles the original, falling back to the original if the copy is
 * null.
 */
package unnamed

import android.graphics.Bitmap
import android.os.Build

class BitmapCopyCoroutine(private val holder: BitmapHolder) {
    suspend fun copyBitmap(): Bitmap {
        val bitmap = SdkSafeFileRunner.runGuarded(holder.fontLoader.file) { holder.decode() }
        return if (Build.VERSION.SDK_INT >= 26 && holder.cachedConfig == Bitmap.Config.HARDWARE) {
            bitmap.copy(Bitmap.Config.HARDWARE, false)?.also { bitmap.recycle() } ?: bitmap
        } else {
            bitmap
        }
    }
}

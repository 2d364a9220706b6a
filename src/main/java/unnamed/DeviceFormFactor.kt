/*
 * detect decides with one package-manager feature check: devices that report
 * android.hardware.type.pc are DESKTOP, and every other device is HANDHELD.
 */
package unnamed

import android.content.Context

/** The kind of device the app runs on; a desktop (a PC-type device) saves files through a picker. */
enum class DeviceFormFactor {
    HANDHELD,
    DESKTOP;

    companion object {
        @JvmStatic
        fun detect(context: Context): DeviceFormFactor =
            if (context.packageManager.hasSystemFeature("android.hardware.type.pc")) DESKTOP else HANDHELD
    }
}

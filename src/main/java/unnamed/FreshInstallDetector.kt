/*
 * Decides whether the app is running for the first time on this device, using package install
 * times plus a sweep for any leftover data. isFreshInstall is the entry point and answers true
 * only when every probe finds nothing; a helper that finds anything makes the answer false. The
 * helpers read several named SharedPreferences stores, the caller's own preferences (plain or
 * MMKV) and the files directory. Any exception during the check is reported through reportFailure
 * and the result is false.
 */
package unnamed

import android.content.Context
import android.content.SharedPreferences
import android.preference.PreferenceManager
import com.tencent.mmkv.MMKV
import mivirio.cvbuilder.R

class FreshInstallDetector {

    fun isFreshInstall(
        context: Context,
        hasCheckedPreviousInstall: Boolean,
        sharedPreferences: SharedPreferences,
    ): Boolean = try {
        // Flag 0 asks for no extra package data; only the two install timestamps are read.
        val packageInfo = context.packageManager.getPackageInfo(context.packageName, 0)
        // Equal first-install and last-update times mean the package has not been updated since it
        // was installed. The probes run only after the cheap checks pass, and each one only while
        // every earlier probe found nothing.
        if (!hasCheckedPreviousInstall &&
            packageInfo.firstInstallTime > 0 &&
            packageInfo.firstInstallTime == packageInfo.lastUpdateTime &&
            !hasRevenueCatState(context) &&
            !hasLocalJustLaunchedPreferences(context) &&
            !hasLocalPreferenceData(context, sharedPreferences) &&
            !hasLocalCvFiles(context, sharedPreferences)
        ) {
            true
        } else {
            false
        }
    } catch (e: Exception) {
        reportFailure("detectFreshInstall", e)
        false
    }

    /**
     * A store that holds even one entry counts as leftover state.
     */
    private fun hasLocalJustLaunchedPreferences(context: Context): Boolean =
        listOf(
            "install_attribution",
            "launcher_upload_recovery",
            context.getString(R.string.shared_pref_key),
        ).any { name ->
            context.getSharedPreferences(name, Context.MODE_PRIVATE).all.isNotEmpty()
        }

    /**
     * The migration marker key is ignored, so a store holding only that key still counts as empty.
     */
    internal fun hasLocalPreferenceData(context: Context, sharedPreferences: SharedPreferences): Boolean =
        sharedPreferences.localPreferenceKeys().any { key ->
            key != context.getString(R.string.shared_pref_to_mmkv_migration_key)
        }

    private fun hasLocalCvFiles(context: Context, sharedPreferences: SharedPreferences): Boolean {
        val addPhotoFileName = context.getString(R.string.file_name_add_photo)
        val pdfCvFileName = context.getString(R.string.file_name_pdf_cv)
        val filesDir = context.filesDir

        // A null listing, such as after an I/O error, is treated as existing data, so the install
        // is not reported as fresh.
        val files = filesDir.listFiles() ?: return true

        for (file in files) {
            if (file.name == addPhotoFileName || file.name == pdfCvFileName) {
                return true
            }
            if (file.name.startsWith("resume_") && file.name.endsWith("_photo.jpg")) {
                return true
            }
            // An mmkv directory counts as leftover data only when the caller's preferences are not
            // already backed by MMKV.
            if (file.name == "mmkv" && sharedPreferences !is MMKV) {
                return true
            }
        }

        return false
    }

    /**
     * Returns true as soon as any of the three preference stores holds an entry, checked in this
     * order.
     */
    fun hasRevenueCatState(context: Context): Boolean {
        val revenueCatPrefs = context.getSharedPreferences(
            "com_revenuecat_purchases_preferences",
            Context.MODE_PRIVATE,
        ).all
        if (revenueCatPrefs.isNotEmpty()) {
            return true
        }
        val defaultPrefs = PreferenceManager.getDefaultSharedPreferences(context).all
        if (defaultPrefs.isNotEmpty()) {
            return true
        }
        val accessPrefs = context.getSharedPreferences("revenuecat_access", Context.MODE_PRIVATE).all
        return accessPrefs.isNotEmpty()
    }

    /**
     * The operation name is prefixed to form the reported tag, so "detectFreshInstall" becomes
     * "RevenueCatStartupStore.detectFreshInstall".
     */
    fun reportFailure(operation: String, error: Exception = IllegalStateException("Could not persist RevenueCat startup state")) {
        ErrorReporter2.recordUnexpectedWithDefaults(
            "RevenueCatStartupStore.$operation",
            "startup_state_failed",
            error, null, 8,
        )
    }

    /**
     * MMKV may return null from allKeys, and that is mapped to an empty set; other preferences use
     * the keys of their full map.
     */
    private fun SharedPreferences.localPreferenceKeys(): Set<String> =
        when (this) {
            is MMKV -> allKeys()?.toSet() ?: emptySet()
            else -> all.keys
        }
}

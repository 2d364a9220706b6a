/*
 * Splits app-wide state between two stores: counts tied to the CV data go through the document
 * reader and writer, while device-only flags stay in the given SharedPreferences. Preferences
 * gathers the CV counts together with the active resume index.
 */
package unnamed

import android.content.SharedPreferences

/**
 * The app-wide counters and flags the editor reads and writes: paywall impressions and downloads
 * through the CV store's reader and writer; the intro and pre-download flags in [local].
 */
class AppState(reader: CvDataProvider, writer: ProfileSettingsSink, private val local: SharedPreferences) {
    val preferences = Preferences(reader, writer, local)

    fun hasSeenIntro(): Boolean = local.getBoolean(KEY_HAS_SEEN_INTRO, false)

    fun markIntroSeen() {
        local.edit().putBoolean(KEY_HAS_SEEN_INTRO, true).apply()
    }

    /** The pre-download screen is offered until the user has skipped it. */
    fun canShowPreDownload(): Boolean = preDownloadSkipCount() == 0

    fun preDownloadSkipCount(): Int = local.getInt(KEY_PRE_DOWNLOAD_SKIP_COUNT, 0)

    /** Eligible for the pre-download screen: it has not been shown before. */
    fun isPreDownloadEligible(): Boolean = !local.getBoolean(KEY_PRE_DOWNLOAD_SHOWN, false)

    fun recordAppShared() {
        // A missing count reads as 0, so the first share stores 1.
        local.edit().putInt(KEY_APP_SHARE_COUNT, local.getInt(KEY_APP_SHARE_COUNT, 0) + 1).apply()
    }

    /** read() and edit() give the same object: reads go to the document reader, writes to the writer. */
    class Preferences(
        private val reader: CvDataProvider,
        private val writer: ProfileSettingsSink,
        private val local: SharedPreferences,
    ) {
        /**
         * No commit step follows edit(): a setter passes the value straight to the writer.
         */
        fun read(): Preferences = this

        fun edit(): Preferences = this

        fun paywallShownCount(): Int = reader.getPaywallsViewedCount()

        fun setPaywallShownCount(count: Int) {
            writer.setPaywallsViewedCount(count)
        }

        fun downloadCount(): Int = reader.getPaymentWallCount()

        /**
         * The only local value in Preferences; with nothing stored it points at the first resume,
         * index 0.
         */
        fun activeResumeIndex(): Int = local.getInt(KEY_ACTIVE_RESUME_INDEX, 0)
    }

    /**
     * These keys name entries in the local SharedPreferences; renaming one makes values already
     * stored under the old key unreadable.
     */
    companion object {
        const val KEY_HAS_SEEN_INTRO = "has_seen_intro"
        const val KEY_PRE_DOWNLOAD_SKIP_COUNT = "pre_download_skip_count"
        const val KEY_PRE_DOWNLOAD_SHOWN = "pre_download_shown"
        const val KEY_APP_SHARE_COUNT = "app_share_count"
        const val KEY_ACTIVE_RESUME_INDEX = "active_resume_index"
    }
}

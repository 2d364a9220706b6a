/*
 * Lets the editor's controllers reach the CV reader, the writer and the account through one
 * interface; AppContainer supplies the app-wide implementation.
 */
package unnamed

/**
 * One CV data suite that the editor's controllers work on: the reader and the writer of the
 * active resume's data and the account they belong to.
 */
interface AppRepository {
    fun getPreferences(): CvDataProvider
    fun getPreferenceWriter(): ProfileSettingsSink
    fun getAccountId(): String?

    /** False while the suite's data is still loading. */
    fun isReady(): Boolean

    /** Whether adverts may be shown to this account. */
    fun adsAvailable(): Boolean
}

/*
 * Sets out the contract every CV store implements, with default methods that write straight to the
 * SharedPreferences the implementer returns. Keys are never literals: prefKey turns a string
 * resource id into its text through the application context, so changing that text changes the
 * preference key. The companion's static helpers let Java callers write strings, booleans, ints
 * and longs the same way. Every write is queued with apply. Methods with empty default bodies do
 * nothing unless a store overrides them.
 */
package unnamed

import android.app.AppGlobals
import android.content.Context
import android.content.SharedPreferences
import java.io.File
import mivirio.cvbuilder.R

/**
 * Receives every CV value the editor saves. SharedPreferencesCvStore keeps it on this device under
 * the string-resource keys, SaveFirestoreService in the signed-in user's Firestore document.
 * Setters one store has no use for are left empty there; the contact fields' visibility is kept
 * on this device by default, as the first commit's CvPreferences keeps it.
 */
interface ProfileSettingsSink {
    fun getPreferences(): SharedPreferences

    /**
     * A key is the text of the string resource as the running application resolves it; an id
     * missing from the app's resources makes getString throw Resources.NotFoundException.
     */
    fun prefKey(id: Int): String = appContext().getString(id)

    fun putBooleanPref(id: Int, value: Boolean) {
        // apply updates the in-memory preferences at once and writes to disk in the background, so
        // an immediate read sees the value but the method returns before it is persisted.
        getPreferences().edit().putBoolean(prefKey(id), value).apply()
    }

    /** The CV photo on this device. */
    fun getPhotoFile(): File = File(appContext().filesDir, appContext().getString(R.string.file_name_add_photo))

    /**
     * Returns File.delete's result, which is false both when no photo exists and when it could not
     * be removed.
     */
    fun deleteProfilePicture(): Boolean = getPhotoFile().delete()

    fun setAssistantRewriteCount(count: Int)
    fun saveContactInfo(details: ContactInfoDetails)
    /**
     * Empty by default, so only a store that overrides it records this; the single-field
     * visibility setters below write device preferences instead.
     */
    fun saveContactInfoVisibility(details: ContactDetails, email: Boolean, mobile: Boolean, address: Boolean, dob: Boolean) {}
    fun saveExtraContactInfo(details: ContactDetails)
    fun saveReferenceSection(details: ContactInfoDetails)
    fun saveUserNamedSection(details: ContactInfoDetails)
    fun saveCareerSection(details: ContactInfoDetails)
    fun saveEducationSection(details: ContactInfoDetails)
    fun saveProjectSection(details: ContactInfoDetails)
    fun setEmploymentStatus(level: EmploymentStatus)
    fun setEmploymentLevel(level: EmploymentLevel)
    fun setCountryCode(code: String?)
    /**
     * A no-op unless a store overrides it.
     */
    fun setDarkModeSelected(selected: Boolean) {}
    /**
     * These visibility setters go through putBooleanPref, so they write to whatever getPreferences
     * returns, even in a store whose other data lives elsewhere, unless that store overrides them.
     */
    fun setAddressVisibility(visible: Boolean) = putBooleanPref(R.string.contact_info_vis_address, visible)
    fun setDateOfBirthVisibility(visible: Boolean) = putBooleanPref(R.string.contact_info_vis_dob, visible)
    fun setLinkedInVisibility(visible: Boolean) = putBooleanPref(R.string.contact_info_vis_linkedin, visible)
    fun setPhotoVisibility(visible: Boolean) = putBooleanPref(R.string.contact_info_vis_photo, visible)
    fun setCustomVisibility1(visible: Boolean) = putBooleanPref(R.string.contact_info_vis_custom1, visible)
    fun setCustomVisibility2(visible: Boolean) = putBooleanPref(R.string.contact_info_vis_custom2, visible)
    fun setCustomVisibility3(visible: Boolean) = putBooleanPref(R.string.contact_info_vis_custom3, visible)
    fun setCustomVisibility4(visible: Boolean) = putBooleanPref(R.string.contact_info_vis_custom4, visible)
    fun setCvTemplate(template: Palette, color: Int)
    /**
     * A no-op by default; setCvTemplate is the abstract form every store must provide.
     */
    fun setCvTemplateAndPhotoVisibility(template: Palette, color: Int, photoVisible: Boolean) {}
    fun setKeySkills(details: ContactInfoDetails)
    fun setPersonalStatement(details: ContactInfoDetails)
    fun setInterests(details: ContactInfoDetails)
    fun setCvSettings(settings: FontSizeSettings, sizeMode: PageSize)
    fun setCvPageSizeSelected(sizeMode: PageSize)
    fun setCvLanguage(lang: Language)
    fun markFirstSessionOver()
    fun markFirstStart()
    fun markFirstSeen()
    fun markTooltipSeen()
    fun markUserJourneyFirstInputSaved()
    fun setHostedCvScreenType(screenType: String)
    fun clearTemplateChoiceInit()
    fun setPaywallDownloadCount(count: Int)
    fun setPaywallPaidLifetime(paid: Boolean)
    fun setPaywallsViewedCount(count: Int)
    fun markRatingPromptSeen()
    fun setJobSearchTitle(title: String)
    /** A location is its city (when there is one) and its country. */
    fun setJobSearchLocation(city: String?, country: JobCountry) {
        // A null city leaves any stored city untouched rather than clearing it, while the country
        // is always written; for example, (null, X) changes only the country.
        if (city != null) setJobSearchCity(city)
        setJobSearchCountry(country)
    }
    fun setJobSearchCity(city: String)
    fun setJobSearchCountry(country: JobCountry)
    fun setJobSearchRadius(radius: Int?)
    /**
     * A no-op by default; stores must implement the single-field job-search setters instead.
     */
    fun saveJobSearch(jobTitle: String?, city: String?, country: JobCountry, radius: Int?) {}
    fun saveResignationLetter(letter: ResignationLetter, onFailure: (() -> Unit)?)
    fun setNumCareerSections(count: Int, callback: (() -> Unit)?)
    fun setNumEducationSections(count: Int, callback: (() -> Unit)?)
    fun setNumReferenceSections(count: Int, callback: (() -> Unit)?)
    fun setNumUserNamedSections(count: Int, callback: (() -> Unit)?)
    fun setNumProjectSections(count: Int, callback: (() -> Unit)?)
    fun saveCareerSections(details: List<Pair<ContactInfoDetails, Int>>, callback: (() -> Unit)?, count: Int?)
    fun saveEducationSections(details: List<Pair<ContactInfoDetails, Int>>, callback: (() -> Unit)?, count: Int?)
    fun saveProjectSections(details: List<Pair<ContactInfoDetails, Int>>, callback: (() -> Unit)?, count: Int?)
    fun saveReferenceSections(details: List<Pair<ContactInfoDetails, Int>>, callback: (() -> Unit)?, count: Int?)
    fun saveUserNamedSections(details: List<Pair<ContactInfoDetails, Int>>, callback: (() -> Unit)?, count: Int?)
    fun saveContactName(name: String, callback: (() -> Unit)?)
    fun saveCvPhoto(callback: (() -> Unit)?, didAttemptRetakePhoto: Boolean)
    fun uploadCvForHosting(displayName: String, shareFlags: LayoutOptions, updateHostedPublicVisibility: Boolean, onSuccess: (() -> Unit)?, onError: (() -> Unit)?)
    /**
     * The only suspending member, so callers must be in a coroutine; its result is untyped.
     */
    suspend fun saveSectionOrder(sectionOrder: List<*>): Any?
    fun fetchPublicResumeUrl(resumeName: String, onSuccess: () -> Unit, onError: () -> Unit)

    /**
     * Each helper takes the sink explicitly and goes through its getPreferences and prefKey, so it
     * writes wherever that sink's preferences live.
     */
    companion object {
        /** The running application (MyApplication's context). */
        @JvmStatic
        fun appContext(): Context = AppGlobals.getInitialApplication()

        @JvmStatic
        fun key(sink: ProfileSettingsSink, id: Int): String = sink.prefKey(id)

        /** A string resource's text, such as a file name. */
        @JvmStatic
        fun resolveString(sink: ProfileSettingsSink, id: Int): String = sink.prefKey(id)

        /** Stores which slot of a numbered section is being edited. */
        @JvmStatic
        fun setChosenSection(sink: ProfileSettingsSink, key: Int, position: Int) = putInt(sink, key, position)

        @JvmStatic
        fun putString(sink: ProfileSettingsSink, id: Int, value: String?) {
            // Under SharedPreferences.Editor, a null value removes the key instead of storing an
            // empty entry.
            sink.getPreferences().edit().putString(sink.prefKey(id), value).apply()
        }

        @JvmStatic
        fun putBoolean(sink: ProfileSettingsSink, id: Int, value: Boolean) = sink.putBooleanPref(id, value)

        @JvmStatic
        fun putInt(sink: ProfileSettingsSink, id: Int, value: Int) {
            // Each helper opens its own editor and applies it, so several helper calls in a row
            // are separate writes, not one batch.
            sink.getPreferences().edit().putInt(sink.prefKey(id), value).apply()
        }

        @JvmStatic
        fun putLong(sink: ProfileSettingsSink, id: Int, value: Long) {
            sink.getPreferences().edit().putLong(sink.prefKey(id), value).apply()
        }
    }
}

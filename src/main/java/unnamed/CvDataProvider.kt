/*
 * Declares the reads of CV content and app state, and adds default methods built on
 * getPreferences. Keys are string resource ids that resolveKey turns into pref names through the
 * app context; it ignores the provider passed in. The visibility checks, hasKey and loadSixFields
 * all read the SharedPreferences that getPreferences returns. cacheFile builds the same path as
 * PhotoFiles.photoFile. getCurrentUserId asks FirebaseAuth on every call, so it changes as soon as
 * the user signs in or out.
 */
package unnamed

import android.content.SharedPreferences
import com.google.firebase.auth.FirebaseAuth
import java.io.File
import java.util.Date
import mivirio.cvbuilder.R

/**
 * Reads the CV and the app's saved state. SharedPrefStorage reads them from this device's prefs,
 * under the string-resource keys the editor writes.
 */
interface CvDataProvider {
    fun getAssistantAcceptedRewrites(): Int
    fun getContactInfo(): ContactInfoDetails
    fun getPaymentWallCount(): Int
    fun getReferencesSaveSections(): Int
    fun getEmptyText(): String
    fun isViewCvPaperSizeSelected(): Boolean
    fun getCareerChosenSection(): ContactInfoDetails
    fun loadContactFields(keys: IntArray): ContactInfoDetails
    fun getCvLanguageSelected(): Int
    fun getJobSearchCountry(): JobCountry?
    fun loadFiveFields(keys: IntArray): ContactInfoDetails
    fun loadFieldsWithKeys(keys: IntArray): ContactInfoDetails
    fun isInitResumeSaved(): Boolean
    fun hasPaidForApp(): Boolean
    fun getInterests(): ContactInfoDetails
    fun getUserNamedSaveSections(): Int
    fun getReferencesSection(index: Int): ContactInfoDetails
    fun getResignationLetter(): ResignationLetter
    fun getJobSearchCity(): String
    fun getContactCustomFields(): ContactDetails
    fun getProjectsSection(index: Int): ContactInfoDetails
    /**
     * Every default method here reads from this object, so an implementation that keeps other data
     * elsewhere still needs it for the visibility flags, hasKey and loadSixFields.
     */
    fun getPreferences(): SharedPreferences
    fun getJobSearchTitle(): String
    fun getEducationChosenSection(): ContactInfoDetails
    fun getDateFirstSeen(): Date?
    fun getHostedCvScreenType(): String?
    fun isInitFirstInputSaved(): Boolean
    fun getSkills(): ContactInfoDetails
    fun getCvPageSize(): PageSize
    fun getCareerSectionById(id: Int): ContactInfoDetails
    fun isResumeImported(): Boolean
    fun getReferencesChosenSection(): ContactInfoDetails
    fun getNameFontSettings(): FontSizeSettings
    fun isTooltipViewCvShown(): Boolean
    fun isInitCvTemplateSaved(): Boolean
    fun isFirstSession(): Boolean
    fun getProjectsChosenSection(): ContactInfoDetails
    fun getCvTemplateColorIndex(): Int
    fun loadFieldsByIds(ids: IntArray): ContactInfoDetails
    fun getJobSearchRadius(): Int?
    fun getEducationSection(index: Int): ContactInfoDetails
    fun getEducationSaveSections(): Int
    fun isProvidedRating(): Boolean
    fun getUserNamedChosenSection(): ContactInfoDetails
    fun getPaywallsViewedCount(): Int
    fun isFirstStart(): Boolean
    fun getDefaultLayoutOptions(): LayoutOptions
    /**
     * The element type is unchecked (List<*>), so callers must cast each entry themselves.
     */
    fun getCvSectionOrder(): List<*>
    fun getEmploymentStatus(): EmploymentStatus?
    fun getCvTemplate(): Palette
    fun hasCvLanguageSelected(): Boolean
    fun getIntro(): ContactInfoDetails
    fun getCareerSaveSections(): Int
    fun loadTwoFields(keys: IntArray): ContactInfoDetails
    fun getStringByKey(keyResId: Int): String
    fun getEmploymentLevel(): EmploymentLevel?
    fun getProjectsSaveSections(): Int
    fun getUserNamedSection(index: Int): ContactInfoDetails
    /** Whether what is read is up to date; prefs always are. */
    val isCurrent: Boolean
        get() = true

    /** The CV photo on this device. */
    fun cacheFile(): File =
        File(ProfileSettingsSink.appContext().filesDir, ProfileSettingsSink.appContext().getString(R.string.file_name_add_photo))

    // Which contact fields the CV shows: the photo, the address (shown unless hidden), date of
    // birth, LinkedIn and the four custom fields.
    fun isBooleanTrue(): Boolean = getPreferences().getBoolean(resolveKey(this, R.string.contact_info_vis_photo), false)
    /**
     * This is the only flag read with true as its default, so an address flag that was never
     * stored shows the address while the other fields stay hidden.
     */
    fun addressVisible(): Boolean = getPreferences().getBoolean(resolveKey(this, R.string.contact_info_vis_address), true)
    fun dateOfBirthVisible(): Boolean = getPreferences().getBoolean(resolveKey(this, R.string.contact_info_vis_dob), false)
    fun linkedInVisible(): Boolean = getPreferences().getBoolean(resolveKey(this, R.string.contact_info_vis_linkedin), false)
    fun custom1Visible(): Boolean = getPreferences().getBoolean(resolveKey(this, R.string.contact_info_vis_custom1), false)
    fun custom2Visible(): Boolean = getPreferences().getBoolean(resolveKey(this, R.string.contact_info_vis_custom2), false)
    fun custom3Visible(): Boolean = getPreferences().getBoolean(resolveKey(this, R.string.contact_info_vis_custom3), false)
    fun custom4Visible(): Boolean = getPreferences().getBoolean(resolveKey(this, R.string.contact_info_vis_custom4), false)

    /** Whether a value was ever stored under the key. */
    fun hasKey(id: Int): Boolean = getPreferences().contains(resolveKey(this, id))

    /** A six-field row (career, education): title, subtitle, detail, body, start and end date. */
    fun loadSixFields(keys: IntArray): ContactInfoDetails {
        // Reads all six keys from one prefs object. keys must hold at least six ids, or keys[5]
        // throws ArrayIndexOutOfBoundsException.
        val prefs = getPreferences()
        // A missing key reads as the empty string, and the elvis keeps the result non-null.
        val field = { i: Int -> prefs.getString(resolveKey(this, keys[i]), "") ?: "" }
        // The fifth constructor argument is always empty. keys[4] and keys[5], the start and end
        // dates, fill the sixth and seventh arguments, after the blank.
        return ContactInfoDetails(field(0), field(1), field(2), field(3), "", field(4), field(5))
    }

    /**
     * resolveKey is static so that the default methods and outside callers use the same lookup
     * from resource id to pref key.
     */
    companion object {
        /** The signed-in user's id; null when signed out. */
        @JvmStatic
        fun getCurrentUserId(): String? = FirebaseAuth.getInstance().currentUser?.uid

        /** The prefs key a string resource names. */
        @JvmStatic
        fun resolveKey(provider: CvDataProvider, id: Int): String = ProfileSettingsSink.appContext().getString(id)
    }
}

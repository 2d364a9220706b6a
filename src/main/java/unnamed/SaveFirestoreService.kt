/*
 * Persists a user's CV profile, settings and journey flags to that user's Firestore document, and
 * uploads or deletes files in Firebase Storage. Nearly every setter builds a field map and passes
 * it to saveToDoc (one key) or saveMultipleToDoc (many keys in one update). Both resolve the
 * target document through getUserDocRef, which needs a current Firebase user that isUserAllowed
 * accepts, and both add extraFieldsProvider's entries last. Blank strings become field deletions
 * through orIfBlank, and empty section details delete the whole section field. The suspend
 * variants await the write and report the outcome to the caller, while photo and hosted CV uploads
 * are queued on a Dispatchers.IO executor.
 */
package unnamed

import android.content.SharedPreferences
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskExecutors
import android.widget.Toast
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.firestore.DocumentReference
import com.google.firebase.firestore.FieldValue
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.firestore.SetOptions
import com.google.firebase.storage.FirebaseStorage
import java.io.File
import java.util.concurrent.Executor
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.asExecutor
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.tasks.await
import mivirio.cvbuilder.R

// Blank values are written as a field deletion.
private fun String.orIfBlank(): Any = if (isBlank()) FieldValue.delete() else this

/**
 * Every constructor hook except isUserAllowed is optional. A provider left as null selects the
 * built-in behaviour: the uid-based document, the inherited photo file, the default storage path,
 * no extra fields, and contact visibility treated as enabled. skipLoginCheck only affects the
 * early sign-in test in saveCvPhoto.
 */
class SaveFirestoreService(
    val prefs: SharedPreferences,
    val firestore: FirebaseFirestore,
    val docRefOverride: ((FirebaseFirestore) -> DocumentReference?)? =
        null,
    val cacheDirProvider: (() -> File?)? = null,
    val photoPathProvider: ((String) -> String?)? = null,
    val skipLoginCheck: Boolean = false,
    val extraFieldsProvider: (() -> Map<String, Any?>?)? = null,
    val contactVisibilityProvider: (() -> Boolean)? = null,
    val isUserAllowed: Function1<String, Boolean>,
) : ProfileSettingsSink {
    /**
     * Reads FirebaseAuth's current user on every call instead of caching it, so a sign-out between
     * calls makes later writes resolve no document.
     */
    val userIdProvider: () -> String? =
        {
            FirebaseAuth.getInstance().currentUser?.uid
        }
    /**
     * Photo and hosted CV uploads are handed to this executor, so they run on Dispatchers.IO
     * threads rather than on the caller's thread.
     */
    val executor: Executor = Dispatchers.IO.asExecutor()

    override fun getPreferences(): SharedPreferences = prefs

    override fun getPhotoFile(): File {
        // A non-null File from cacheDirProvider is returned as the photo file itself. Only a
        // missing provider or a null result falls back to the inherited file.
        cacheDirProvider?.invoke()?.let { return it }
        return super<ProfileSettingsSink>.getPhotoFile()
    }

    fun saveToDoc(
        key: String,
        value: Any?,
        callback: (() -> Unit)?,
    ) {
        // With no document, whether because there is no user or because isUserAllowed rejects the
        // user, the write is dropped after an expected-flow report and callback is never invoked.
        val ref = getUserDocRef()
        if (ref == null) {
            ErrorReporter2.recordExpected(
                ErrorReporter2.INSTANCE,
                RetryReason.USER_FLOW_EXPECTED,
                "SaveFirestoreService.saveToDoc",
                "user_not_logged_in",
                emptyMap<String, Any>(),
                0,
            )
            return
        }
        val fields = hashMapOf(key to value)
        // Extra fields are put after the main entry, so an extra with the same name as key
        // overrides value. For example, key "interests" together with an extra named "interests"
        // writes the extra's value.
        extraFieldsProvider?.invoke()?.let { fields.putAll(it) }
        // Unlike a set, update fails when the document does not exist yet. That case reaches the
        // failure listener, which only reports the error and never calls callback, so callback
        // runs on success alone.
        val task = ref.update(fields)
        task.addOnSuccessListener { callback?.invoke() }
            .addOnFailureListener { error ->
                ErrorReporter2.recordUnexpectedWithDefaults(
                    "SaveFirestoreService.saveToDoc",
                    "write_failed",
                    error,
                    mapOf("key" to key),
                    0,
                )
            }
    }

    /**
     * With no provider, visibility counts as enabled. When the provider returns false, the
     * visibility setters below skip their putBooleanPref calls but still write to Firestore.
     */
    fun isContactVisibilityEnabled(): Boolean = contactVisibilityProvider?.invoke() ?: true

    fun setAssistantUsage(count: Int) {
        saveToDoc("cv_assistant_usage", count, null)
    }

    override fun setAssistantRewriteCount(count: Int) {
        saveToDoc("cv_assistant_accepted_rewrites", count, null)
    }

    fun setHasImportedResume(hasImported: Boolean) {
        saveToDoc("user_journey_has_imported_resume", hasImported, null)
    }

    fun getUserDocRef(): DocumentReference? {
        // Resolution order matters: a null uid, or a uid rejected by isUserAllowed, yields null
        // before the override is consulted. An override that returns null falls through to the
        // default document named by the uid.
        val userId = userIdProvider()
        if (userId == null) return null
        if (!isUserAllowed(userId)) return null
        docRefOverride?.invoke(firestore)?.let { return it }
        return firestore.a().document(userId)
    }

    /**
     * Returns null when getUserDocRef gives null. isUpdate selects a merge set; otherwise the map
     * goes through update.
     */
    fun writeUserDoc(
        fields: HashMap<String, Any?>,
        isUpdate: Boolean,
    ): Task<Void>? {
        val ref = getUserDocRef() ?: return null
        // Copies the caller's map so adding extras never alters it; callers later report
        // fields.size, which therefore counts only their own entries. Extras are put last and win
        // on duplicate keys.
        val mergedFields = HashMap(fields)
        extraFieldsProvider?.invoke()?.let { mergedFields.putAll(it) }
        return if (isUpdate) {
            // A merge set creates the document if it is absent and leaves fields not named in the
            // map as they are.
            ref.set(mergedFields, SetOptions.merge())
        } else {
            // update requires an existing document and treats dotted keys such as
            // contact_info_visibility.photo as paths into nested maps.
            ref.update(mergedFields)
        }
    }

    fun saveMultipleToDoc(
        fields: HashMap<String, Any?>,
        callback: (() -> Unit)? = null,
        onFailure: (() -> Unit)? = null,
    ) {
        // Always takes the update path, never the merge set.
        val task = writeUserDoc(fields, false)
        if (task == null) {
            ErrorReporter2.recordExpected(
                ErrorReporter2.INSTANCE,
                RetryReason.USER_FLOW_EXPECTED,
                "SaveFirestoreService.saveMultipleToDoc",
                "user_not_logged_in",
                emptyMap<String, Any>(),
                0,
            )
            // onFailure covers both a missing document and a failed write, giving callers one
            // signal for either case. For a single call, the success callback and onFailure never
            // both fire.
            onFailure?.invoke()
            return
        }
        task.addOnSuccessListener { callback?.invoke() }
            .addOnFailureListener { error ->
                logWriteFailure(fields.size, error, "SaveFirestoreService.saveMultipleToDoc")
                onFailure?.invoke()
            }
    }

    override fun saveContactInfo(details: ContactInfoDetails) {
        // Empty details remove the whole contact_info field instead of writing a map full of
        // deletion markers.
        if (details.isEmpty()) {
            saveToDoc("contact_info", FieldValue.delete(), null)
            return
        }
        // title, subtitle, detail, body and extra map to name, email, mobile, address and
        // date_of_birth, and any blank one becomes a deletion marker inside the map.
        val fields =
            hashMapOf(
                "name" to details.title.orIfBlank(),
                "email" to details.subtitle.orIfBlank(),
                "mobile" to details.detail.orIfBlank(),
                "address" to details.body.orIfBlank(),
                "date_of_birth" to details.extra.orIfBlank(),
            )
        saveToDoc("contact_info", fields, null)
    }

    override fun saveContactInfoVisibility(
        details: ContactDetails,
        email: Boolean,
        mobile: Boolean,
        address: Boolean,
        dob: Boolean,
    ) {
        // The four flags are stored in the order email, mobile, address, dob, under custom1 to
        // custom4 in the preferences and under custom_1 to custom_4 in the document.
        if (isContactVisibilityEnabled()) {
            putBooleanPref(R.string.contact_info_vis_custom1, email)
            putBooleanPref(R.string.contact_info_vis_custom2, mobile)
            putBooleanPref(R.string.contact_info_vis_custom3, address)
            putBooleanPref(R.string.contact_info_vis_custom4, dob)
        }
        // Both keys are undotted, so update replaces each map as a whole. contact_info_visibility
        // ends up holding exactly these four entries, and extra_contact_info is either the new map
        // or deleted.
        val fields =
            hashMapOf<String, Any?>(
                "extra_contact_info" to contactInfoFields(details),
                "contact_info_visibility" to
                    mapOf(
                        "custom_1" to email,
                        "custom_2" to mobile,
                        "custom_3" to address,
                        "custom_4" to dob,
                    ),
            )
        saveMultipleToDoc(fields)
    }

    override fun saveExtraContactInfo(details: ContactDetails) {
        saveToDoc("extra_contact_info", contactInfoFields(details), null)
    }

    override fun saveReferenceSection(details: ContactInfoDetails) {
        // The section number comes from an int preference stored under prefKey's result,
        // defaulting to 1; a stored 3 makes the field reference_section_3. The other
        // single-section savers pick their field the same way.
        val key = prefKey(R.string.references_key_chosen_section)
        val fieldName = "reference_section_${prefs.getInt(key, 1)}"
        val fields =
            if (details.isEmpty()) {
                FieldValue.delete()
            } else {
                // Mapping: title to name, subtitle to job_title, detail to company, body to mobile
                // and extra to email, the same mapping saveReferenceSections uses.
                hashMapOf(
                    "name" to details.title.orIfBlank(),
                    "job_title" to details.subtitle.orIfBlank(),
                    "company" to details.detail.orIfBlank(),
                    "mobile" to details.body.orIfBlank(),
                    "email" to details.extra.orIfBlank(),
                )
            }
        saveToDoc(fieldName, fields, null)
    }

    override fun saveUserNamedSection(details: ContactInfoDetails) {
        val key = prefKey(R.string.user_named_key_chosen_section)
        // Uses the same numbering scheme with the user-named chosen-section preference. Only title
        // and subtitle are stored, as title and description.
        val fieldName = "user_named_section_${prefs.getInt(key, 1)}"
        val fields =
            if (details.isEmpty()) {
                FieldValue.delete()
            } else {
                hashMapOf(
                    "title" to details.title.orIfBlank(),
                    "description" to details.subtitle.orIfBlank(),
                )
            }
        saveToDoc(fieldName, fields, null)
    }

    override fun saveCareerSection(details: ContactInfoDetails) {
        val key = prefKey(R.string.career_key_chosen_section)
        // Career sections carry six entries, including startDate and endDate, and each blank one
        // is deleted on its own.
        val fieldName = "career_section_${prefs.getInt(key, 1)}"
        val fields =
            if (details.isEmpty()) {
                FieldValue.delete()
            } else {
                hashMapOf(
                    "company" to details.title.orIfBlank(),
                    "job_title" to details.subtitle.orIfBlank(),
                    "intro" to details.detail.orIfBlank(),
                    "description" to details.body.orIfBlank(),
                    "start_date" to details.startDate.orIfBlank(),
                    "end_date" to details.endDate.orIfBlank(),
                )
            }
        saveToDoc(fieldName, fields, null)
    }

    /**
     * Writes only the given key under contact_info_visibility, leaving the other keys as they are.
     */
    fun saveContactVisibility(
        key: String,
        selected: Boolean,
    ) {
        // For key "photo" and selected false, the single update entry is
        // contact_info_visibility.photo = false.
        val fields =
            hashMapOf<String, Any?>(
                "contact_info_visibility.$key" to selected,
            )
        saveMultipleToDoc(fields)
    }

    override fun setEmploymentStatus(level: EmploymentStatus) {
        // Enums are stored by name, so renaming a constant changes the value written.
        saveToDoc("employment_status", level.name, null)
    }

    override fun setEmploymentLevel(level: EmploymentLevel) {
        saveToDoc("employment_level", level.name, null)
    }

    override fun setCountryCode(code: String?) {
        // time_last_seen is set to the server's clock on every call, even when code is null.
        val fields = hashMapOf<String, Any?>("time_last_seen" to FieldValue.serverTimestamp())
        // A null code leaves country_code unchanged, a blank code deletes it, and any other code
        // is written as given.
        if (code != null) {
            fields["country_code"] = code.orIfBlank()
        }
        saveMultipleToDoc(fields)
    }

    override fun setDarkModeSelected(selected: Boolean) {
        // The preference is written before, and independently of, the document write. It therefore
        // changes even when no user is signed in and saveToDoc drops the write.
        putBooleanPref(R.string.day_night_key_is_day_mode, selected)
        saveToDoc("dark_mode_selected", selected, null)
    }

    override fun setAddressVisibility(visible: Boolean) {
        // Each visibility setter follows the same pattern: a putBooleanPref call gated by
        // isContactVisibilityEnabled, then one dotted-path update through saveContactVisibility
        // with the key named here.
        if (isContactVisibilityEnabled()) {
            putBooleanPref(R.string.contact_info_vis_address, visible)
        }
        saveContactVisibility("address", visible)
    }

    override fun setDateOfBirthVisibility(visible: Boolean) {
        if (isContactVisibilityEnabled()) {
            putBooleanPref(R.string.contact_info_vis_dob, visible)
        }
        saveContactVisibility("date_of_birth", visible)
    }

    override fun setLinkedInVisibility(visible: Boolean) {
        if (isContactVisibilityEnabled()) {
            putBooleanPref(R.string.contact_info_vis_linkedin, visible)
        }
        saveContactVisibility("linked_in", visible)
    }

    override fun setPhotoVisibility(visible: Boolean) {
        if (isContactVisibilityEnabled()) {
            putBooleanPref(R.string.contact_info_vis_photo, visible)
        }
        saveContactVisibility("photo", visible)
    }

    override fun setCustomVisibility1(visible: Boolean) {
        if (isContactVisibilityEnabled()) {
            putBooleanPref(R.string.contact_info_vis_custom1, visible)
        }
        saveContactVisibility("custom_1", visible)
    }

    override fun setCustomVisibility2(visible: Boolean) {
        if (isContactVisibilityEnabled()) {
            putBooleanPref(R.string.contact_info_vis_custom2, visible)
        }
        saveContactVisibility("custom_2", visible)
    }

    override fun setCustomVisibility3(visible: Boolean) {
        if (isContactVisibilityEnabled()) {
            putBooleanPref(R.string.contact_info_vis_custom3, visible)
        }
        saveContactVisibility("custom_3", visible)
    }

    override fun setCustomVisibility4(visible: Boolean) {
        if (isContactVisibilityEnabled()) {
            putBooleanPref(R.string.contact_info_vis_custom4, visible)
        }
        saveContactVisibility("custom_4", visible)
    }

    override fun setCvTemplate(
        template: Palette,
        color: Int,
    ) {
        // Name and colour go in one update, so they change together.
        val fields =
            hashMapOf<String, Any?>(
                "cv_template_name" to template.name,
                "cv_template_color" to color,
            )
        saveMultipleToDoc(fields)
    }

    override fun setCvTemplateAndPhotoVisibility(
        template: Palette,
        color: Int,
        photoVisible: Boolean,
    ) {
        if (isContactVisibilityEnabled()) {
            putBooleanPref(R.string.contact_info_vis_photo, photoVisible)
        }
        // The template fields and the dotted photo flag share one update, so they succeed or fail
        // together, while the other visibility flags stay untouched.
        val fields =
            hashMapOf<String, Any?>(
                "cv_template_name" to template.name,
                "cv_template_color" to color,
                "contact_info_visibility.photo" to photoVisible,
            )
        saveMultipleToDoc(fields)
    }

    override fun setKeySkills(details: ContactInfoDetails) {
        // Only the title of details is stored, and a blank title deletes key_skills.
        // setPersonalStatement and setInterests work the same way for their own fields.
        saveToDoc("key_skills", details.title.orIfBlank(), null)
    }

    override fun setPersonalStatement(details: ContactInfoDetails) {
        saveToDoc("personal_statement", details.title.orIfBlank(), null)
    }

    override fun setCvSettings(
        settings: FontSizeSettings,
        sizeMode: PageSize,
    ) {
        // cv_settings is an undotted key, so its four font and margin values replace the stored
        // map as a whole. The page size is written alongside it at the top level.
        val fields =
            hashMapOf<String, Any?>(
                "cv_settings" to
                    hashMapOf(
                        "cv_settings_name_font_size" to settings.nameFontSize,
                        "cv_settings_title_font_size" to settings.titleFontSize,
                        "cv_settings_normal_font_size" to settings.normalFontSize,
                        "cv_settings_margin_size" to settings.marginSize,
                    ),
                "cv_page_size" to sizeMode.name,
            )
        saveMultipleToDoc(fields)
    }

    override fun setCvPageSizeSelected(sizeMode: PageSize) {
        // Writes the size and a true has-been-selected flag in one update.
        val fields =
            hashMapOf<String, Any?>(
                "cv_page_size" to sizeMode.name,
                "cv_page_size_has_been_selected" to true,
            )
        saveMultipleToDoc(fields)
    }

    override fun setCvLanguage(lang: Language) {
        saveToDoc("cv_language", lang.name, null)
    }

    override fun markFirstSessionOver() {
        saveToDoc("lifecycle_is_first_session", false, null)
    }

    override fun markFirstStart() {
        saveToDoc("lifecycle_is_first_start", false, null)
    }

    override fun markFirstSeen() {
        // serverTimestamp is filled in by Firestore when the write is applied, not taken from the
        // device clock.
        saveToDoc("time_first_seen", FieldValue.serverTimestamp(), null)
    }

    override fun markTooltipSeen() {
        saveToDoc("tooltip_view_cv_seen", true, null)
    }

    override fun markUserJourneyFirstInputSaved() {
        saveToDoc("user_journey_first_input_saved", true, null)
    }

    override fun setHostedCvScreenType(screenType: String) {
        // A blank screen type deletes the field.
        saveToDoc("hosted_cv_screen_type", screenType.orIfBlank(), null)
    }

    override fun clearTemplateChoiceInit() {
        saveToDoc("user_journey_is_init_template_choice", false, null)
    }

    override fun setPaywallDownloadCount(count: Int) {
        // Saving a download count also clears the first-cv-save journey flag in the same update.
        val fields =
            hashMapOf<String, Any?>(
                "paywall_cv_download_count" to count,
                "user_journey_is_first_cv_save" to false,
            )
        saveMultipleToDoc(fields)
    }

    override fun setPaywallPaidLifetime(paid: Boolean) {
        saveToDoc("paywall_has_paid_for_app_lifetime", paid, null)
    }

    override fun setPaywallsViewedCount(count: Int) {
        saveToDoc("paywalls_viewed_count", count, null)
    }

    override fun markRatingPromptSeen() {
        saveToDoc("paywall_has_seen_rating_prompt", true, null)
    }

    override fun setJobSearchTitle(title: String) {
        // The title bypasses orIfBlank, so a blank title is stored as an empty string rather than
        // deleted.
        saveToDoc("job_search_job_title", title, null)
    }

    override fun setJobSearchLocation(
        city: String?,
        country: JobCountry,
    ) {
        // city bypasses orIfBlank: null is stored as a null value, and a blank string is stored as
        // it is.
        val fields =
            hashMapOf<String, Any?>(
                "job_search_city" to city,
                "job_search_country" to country.name,
            )
        saveMultipleToDoc(fields)
    }

    override fun setJobSearchCity(city: String) {
        saveToDoc("job_search_city", city, null)
    }

    override fun setJobSearchCountry(country: JobCountry) {
        saveToDoc("job_search_country", country.name, null)
    }

    override fun setJobSearchRadius(radius: Int?) {
        // A null radius writes a null value instead of deleting the field.
        saveToDoc("job_search_radius", radius, null)
    }

    override fun saveJobSearch(
        jobTitle: String?,
        city: String?,
        country: JobCountry,
        radius: Int?,
    ) {
        // All four job-search values go in one update, and nulls are stored as null values.
        val fields =
            hashMapOf<String, Any?>(
                "job_search_job_title" to jobTitle,
                "job_search_city" to city,
                "job_search_country" to country.name,
                "job_search_radius" to radius,
            )
        saveMultipleToDoc(fields)
    }

    override fun saveResignationLetter(
        letter: ResignationLetter,
        onFailure: (() -> Unit)?,
    ) {
        val fields = hashMapOf<String, Any?>()
        // resignation_letter is one undotted map, so it replaces the stored letter entirely. tone
        // is stored through tone.key and is not passed through orIfBlank.
        fields["resignation_letter"] =
            hashMapOf(
                "resignation_letter_company" to letter.company.orIfBlank(),
                "resignation_letter_job_title" to letter.jobTitle.orIfBlank(),
                "resignation_letter_manager_name" to letter.managerName.orIfBlank(),
                "resignation_letter_user_name" to letter.userName.orIfBlank(),
                "resignation_letter_last_day" to letter.lastDay.orIfBlank(),
                "resignation_letter_tone" to letter.tone.key,
            )
        // onFailure is forwarded as the failure callback, and no success callback is given.
        saveMultipleToDoc(fields, onFailure = onFailure)
    }

    override fun setNumCareerSections(
        count: Int,
        callback: (() -> Unit)?,
    ) {
        // callback fires only after the update succeeds. With no document, or on failure, it never
        // fires; the other section-count setters behave the same way.
        saveToDoc("num_career_sections", count, callback)
    }

    override fun setNumEducationSections(
        count: Int,
        callback: (() -> Unit)?,
    ) {
        saveToDoc("num_education_sections", count, callback)
    }

    override fun setNumReferenceSections(
        count: Int,
        callback: (() -> Unit)?,
    ) {
        saveToDoc("num_reference_sections", count, callback)
    }

    override fun setNumUserNamedSections(
        count: Int,
        callback: (() -> Unit)?,
    ) {
        saveToDoc("num_user_named_sections", count, callback)
    }

    override fun setNumProjectSections(
        count: Int,
        callback: (() -> Unit)?,
    ) {
        saveToDoc("num_project_sections", count, callback)
    }

    override fun saveReferenceSections(
        details: List<Pair<ContactInfoDetails, Int>>,
        callback: (() -> Unit)?,
        count: Int?,
    ) {
        // Builds one update for many sections, where each pair's Int is the section number. For
        // [(filled, 1), (empty, 2)] with count 1, the map holds reference_section_1 as a map,
        // reference_section_2 as a deletion and num_reference_sections = 1, all committed
        // together. A repeated number keeps the later pair's value, and a null count leaves the
        // stored count untouched.
        val fields =
            hashMapOf<String, Any?>().apply {
                details.forEach { (detail, id) ->
                    val fieldName = "reference_section_$id"
                    val fieldValue =
                        if (detail.isEmpty()) {
                            FieldValue.delete()
                        } else {
                            hashMapOf(
                                "name" to detail.title.orIfBlank(),
                                "job_title" to detail.subtitle.orIfBlank(),
                                "company" to detail.detail.orIfBlank(),
                                "mobile" to detail.body.orIfBlank(),
                                "email" to detail.extra.orIfBlank(),
                            )
                        }
                    put(fieldName, fieldValue)
                }
                count?.let { put("num_reference_sections", it) }
            }
        saveMultipleToDoc(fields, callback)
    }

    override fun saveUserNamedSections(
        details: List<Pair<ContactInfoDetails, Int>>,
        callback: (() -> Unit)?,
        count: Int?,
    ) {
        // Uses the same scheme as saveReferenceSections, with user_named_section_ fields holding a
        // two-entry map.
        val fields =
            hashMapOf<String, Any?>().apply {
                details.forEach { (detail, id) ->
                    val fieldName = "user_named_section_$id"
                    val fieldValue =
                        if (detail.isEmpty()) {
                            FieldValue.delete()
                        } else {
                            hashMapOf(
                                "title" to detail.title.orIfBlank(),
                                "description" to detail.subtitle.orIfBlank(),
                            )
                        }
                    put(fieldName, fieldValue)
                }
                count?.let { put("num_user_named_sections", it) }
            }
        saveMultipleToDoc(fields, callback)
    }

    override fun saveProjectSections(
        details: List<Pair<ContactInfoDetails, Int>>,
        callback: (() -> Unit)?,
        count: Int?,
    ) {
        // Uses the same scheme, with project_section_ fields holding title, description and both
        // dates.
        val fields =
            hashMapOf<String, Any?>().apply {
                details.forEach { (detail, id) ->
                    val fieldName = "project_section_$id"
                    val fieldValue =
                        if (detail.isEmpty()) {
                            FieldValue.delete()
                        } else {
                            hashMapOf(
                                "title" to detail.title.orIfBlank(),
                                "description" to detail.subtitle.orIfBlank(),
                                "start_date" to detail.startDate.orIfBlank(),
                                "end_date" to detail.endDate.orIfBlank(),
                            )
                        }
                    put(fieldName, fieldValue)
                }
                count?.let { put("num_project_sections", it) }
            }
        saveMultipleToDoc(fields, callback)
    }

    override fun saveContactName(
        name: String,
        callback: (() -> Unit)?,
    ) {
        val fields = hashMapOf("name" to name)
        // name bypasses orIfBlank, so a blank name is written as an empty string.
        saveToDoc("contact_info", fields, callback)
    }

    override fun saveCareerSections(
        details: List<Pair<ContactInfoDetails, Int>>,
        callback: (() -> Unit)?,
        count: Int?,
    ) {
        // Uses the same scheme, with career_section_ fields and the six-entry mapping from
        // saveCareerSection.
        val fields =
            hashMapOf<String, Any?>().apply {
                details.forEach { (detail, id) ->
                    val fieldName = "career_section_$id"
                    val fieldValue =
                        if (detail.isEmpty()) {
                            FieldValue.delete()
                        } else {
                            hashMapOf(
                                "company" to detail.title.orIfBlank(),
                                "job_title" to detail.subtitle.orIfBlank(),
                                "intro" to detail.detail.orIfBlank(),
                                "description" to detail.body.orIfBlank(),
                                "start_date" to detail.startDate.orIfBlank(),
                                "end_date" to detail.endDate.orIfBlank(),
                            )
                        }
                    put(fieldName, fieldValue)
                }
                count?.let { put("num_career_sections", it) }
            }
        saveMultipleToDoc(fields, callback)
    }

    override fun saveEducationSections(
        details: List<Pair<ContactInfoDetails, Int>>,
        callback: (() -> Unit)?,
        count: Int?,
    ) {
        // Uses the same scheme, with education_section_ fields and the six-entry mapping from
        // saveEducationSection.
        val fields =
            hashMapOf<String, Any?>().apply {
                details.forEach { (detail, id) ->
                    val fieldName = "education_section_$id"
                    val fieldValue =
                        if (detail.isEmpty()) {
                            FieldValue.delete()
                        } else {
                            hashMapOf(
                                "institution" to detail.title.orIfBlank(),
                                "qualification" to detail.subtitle.orIfBlank(),
                                "grade" to detail.detail.orIfBlank(),
                                "description" to detail.body.orIfBlank(),
                                "start_date" to detail.startDate.orIfBlank(),
                                "end_date" to detail.endDate.orIfBlank(),
                            )
                        }
                    put(fieldName, fieldValue)
                }
                count?.let { put("num_education_sections", it) }
            }
        saveMultipleToDoc(fields, callback)
    }

    override fun saveEducationSection(details: ContactInfoDetails) {
        val key = prefKey(R.string.education_key_chosen_section)
        val fieldName = "education_section_${prefs.getInt(key, 1)}"
        val fields =
            if (details.isEmpty()) {
                FieldValue.delete()
            } else {
                // title, subtitle, detail and body become institution, qualification, grade and
                // description, plus the two dates, matching saveEducationSections.
                hashMapOf(
                    "institution" to details.title.orIfBlank(),
                    "qualification" to details.subtitle.orIfBlank(),
                    "grade" to details.detail.orIfBlank(),
                    "description" to details.body.orIfBlank(),
                    "start_date" to details.startDate.orIfBlank(),
                    "end_date" to details.endDate.orIfBlank(),
                )
            }
        saveToDoc(fieldName, fields, null)
    }

    override fun saveProjectSection(details: ContactInfoDetails) {
        val key = prefKey(R.string.projects_key_chosen_section)
        val fieldName = "project_section_${prefs.getInt(key, 1)}"
        val fields =
            if (details.isEmpty()) {
                FieldValue.delete()
            } else {
                // title and subtitle become title and description, plus the two dates, matching
                // saveProjectSections.
                hashMapOf(
                    "title" to details.title.orIfBlank(),
                    "description" to details.subtitle.orIfBlank(),
                    "start_date" to details.startDate.orIfBlank(),
                    "end_date" to details.endDate.orIfBlank(),
                )
            }
        saveToDoc(fieldName, fields, null)
    }

    override fun setInterests(details: ContactInfoDetails) {
        saveToDoc("interests", details.title.orIfBlank(), null)
    }

    override fun saveCvPhoto(
        callback: (() -> Unit)?,
        didAttemptRetakePhoto: Boolean,
    ) {
        // Unless skipLoginCheck is set, a missing user ends the call quietly: callback is posted
        // to the main thread, and nothing is reported or shown.
        if (!skipLoginCheck && FirebaseAuth.getInstance().currentUser == null) {
            callback?.let {
                TaskExecutors.MAIN_THREAD.execute(Runnable { it() })
            }
            return
        }
        // The uid is read again. The null branch is reached only when skipLoginCheck is true or
        // the user signs out in between.
        val userId = FirebaseAuth.getInstance().currentUser?.uid
        if (userId == null) {
            // The toast appears only when the caller was retaking a photo.
            if (didAttemptRetakePhoto) {
                Toast.makeText(ProfileSettingsSink.appContext(), R.string.error_save_photo, Toast.LENGTH_SHORT).show()
            }
            ErrorReporter2.recordExpected(
                ErrorReporter2.INSTANCE,
                RetryReason.USER_FLOW_EXPECTED,
                "SaveFirestoreService.saveCvPhoto",
                "user_not_logged_in",
                emptyMap<String, Any>(),
                0,
            )
            // Every early exit posts callback to the main thread through TaskExecutors.MAIN_THREAD
            // rather than calling it inline.
            callback?.let {
                TaskExecutors.MAIN_THREAD.execute(Runnable { it() })
            }
        } else if (!isUserAllowed(userId)) {
            callback?.let {
                TaskExecutors.MAIN_THREAD.execute(Runnable { it() })
            }
        } else {
            val file = getPhotoFile()
            // photoPathProvider may choose the storage path per uid; a null result uses
            // users/<uid>/profilePicture.png. deleteProfilePicture resolves the path by the same
            // rule.
            val path = photoPathProvider?.invoke(userId) ?: "users/$userId/profilePicture.png"
            val storage = FirebaseStorage.getInstance()
            val ref = storage.getReference(path)
            // The failure handler receives this service and didAttemptRetakePhoto.
            val onFailure = PhotoUploadFailureHandler(this, didAttemptRetakePhoto)
            val task =
                UploadRunnable(
                    file,
                    "SaveFirestoreService.saveCvPhoto",
                    ref,
                    "image/jpeg",
                    onFailure,
                    callback,
                    null,
                )
            // execute only queues the runnable, so saveCvPhoto returns before the upload runs.
            // callback and onFailure are handed to the runnable rather than invoked here.
            executor.execute(task)
        }
    }

    override fun uploadCvForHosting(
        displayName: String,
        shareFlags: LayoutOptions,
        updateHostedPublicVisibility: Boolean,
        onSuccess: (() -> Unit)?,
        onError: (() -> Unit)?,
    ) {
        val ref = getUserDocRef()
        if (ref == null) {
            // onError is posted to the main thread rather than called inline.
            TaskExecutors.MAIN_THREAD.execute(Runnable { onError?.let { it() } })
            return
        }
        // These fields are not written here; together with ref and storageRef, they are handed to
        // HostedCvUploadHandler.
        val fields =
            hashMapOf<String, Any?>(
                "hosted_cv_screen_type" to "UPDATE",
                "hosted_cv_file_name" to displayName,
                "hosted_cv_contact_visibilities" to
                    mapOf(
                        "hosted_cv_contact_visibilities_email" to shareFlags.showEmail,
                        "hosted_cv_contact_visibilities_mobile" to shareFlags.showMobile,
                        "hosted_cv_contact_visibilities_address" to shareFlags.showAddress,
                    ),
            )
        extraFieldsProvider?.invoke()?.let { fields.putAll(it) }
        val storage = FirebaseStorage.getInstance()
        // The object name comes straight from displayName: "my_cv" uploads to
        // public-resumes/my_cv.pdf. fetchPublicResumeUrl builds the same path from its resumeName.
        val storageRef = storage.getReference("public-resumes/$displayName.pdf")
        val fileName = ProfileSettingsSink.appContext().getString(R.string.file_name_pdf_cv)
        // The file path is fixed: the app's filesDir plus the name from R.string.file_name_pdf_cv.
        val file = File(ProfileSettingsSink.appContext().filesDir, fileName)
        val uploadCallback =
            HostedCvUploadHandler(
                this,
                ref,
                fields,
                onSuccess,
                updateHostedPublicVisibility,
                onError,
                storageRef,
            )
        // Here onError fills the failure slot and uploadCallback the last slot. The photo upload
        // instead passes a callback and null in those two positions.
        val task =
            UploadRunnable(
                file,
                "SaveFirestoreService.uploadCvForHosting",
                storageRef,
                "application/octet-stream",
                onError,
                null,
                uploadCallback,
            )
        executor.execute(task)
    }

    override suspend fun saveSectionOrder(
        sectionOrder: List<*>,
    ): Any? {
        // Each element's toString is joined with commas, so a list of A, B and C is stored as
        // "A,B,C", and an empty list writes an empty string.
        val encoded = sectionOrder.joinToString(",")
        // Returns the Boolean from saveToDocAndWait, typed as Any? to fit the override.
        return saveToDocAndWait("cv_section_order", encoded)
    }

    suspend fun saveToDocAndWait(
        key: String,
        value: String,
    ): Boolean {
        // Unlike saveToDoc, the outcome reaches the caller: false for no document or a failed
        // write, and true once the update task has completed.
        val ref = getUserDocRef()
        if (ref == null) {
            ErrorReporter2.recordExpected(
                ErrorReporter2.INSTANCE,
                RetryReason.USER_FLOW_EXPECTED,
                "SaveFirestoreService.saveToDocAndWait",
                "user_not_logged_in",
                emptyMap<String, Any>(),
                0,
            )
            return false
        }
        return try {
            val fields = hashMapOf<String, Any?>(key to value)
            extraFieldsProvider?.invoke()?.let { fields.putAll(it) }
            ref.update(fields).await()
            true
        } catch (error: Exception) {
            // If the coroutine was cancelled, ensureActive throws CancellationException here.
            // Cancellation then propagates instead of being logged as a write failure and turned
            // into false.
            coroutineContext.ensureActive()
            ErrorReporter2.recordUnexpectedWithDefaults(
                "SaveFirestoreService.saveToDocAndWait",
                "write_failed",
                error,
                mapOf(
                    "key" to key,
                ),
                0,
            )
            false
        }
    }

    suspend fun uploadAccountDataAndWait(fields: HashMap<String, Any?>) {
        // Uses the merge set, so account data can create the user document when it does not exist
        // yet.
        val task = writeUserDoc(fields, true)
        if (task == null) {
            ErrorReporter2.recordExpected(
                ErrorReporter2.INSTANCE,
                RetryReason.USER_FLOW_EXPECTED,
                "SaveFirestoreService.uploadAccountDataAndWait",
                "user_not_logged_in",
                emptyMap<String, Any>(),
                0,
            )
            // Reports, then throws IllegalStateException without attempting any write, so callers
            // must handle it.
            error("Firebase user is not signed in")
        } else {
            try {
                task.await()
            } catch (error: Exception) {
                // Same cancellation check as saveToDocAndWait. A real failure is logged with the
                // caller's field count and then rethrown unchanged.
                coroutineContext.ensureActive()
                logWriteFailure(fields.size, error, "SaveFirestoreService.uploadAccountDataAndWait")
                throw error
            }
        }
    }

    override fun deleteProfilePicture(): Boolean {
        val userId = FirebaseAuth.getInstance().currentUser?.uid
        // Both early returns happen before the inherited delete, so nothing is removed when there
        // is no allowed user.
        if (userId == null) return false
        if (!isUserAllowed(userId)) return false
        super<ProfileSettingsSink>.deleteProfilePicture()
        val path = photoPathProvider?.invoke(userId) ?: "users/$userId/profilePicture.png"
        val storage = FirebaseStorage.getInstance()
        // The storage delete is started but neither awaited nor observed, so true means the delete
        // was requested, not that it finished.
        storage.getReference(path).delete()
        return true
    }

    override fun fetchPublicResumeUrl(
        resumeName: String,
        onSuccess: () -> Unit,
        onError: () -> Unit,
    ) {
        val ref = getUserDocRef()
        // With no document, onError is called synchronously on the current thread, whereas
        // uploadCvForHosting posts it to the main thread.
        if (ref == null) {
            onError.invoke()
            return
        }
        // Screen type SALES and an empty file name are prepared for the document. As in
        // uploadCvForHosting, they are not written here but passed with ref to
        // PublicResumeListener.
        val fields =
            hashMapOf<String, Any?>(
                "hosted_cv_screen_type" to "SALES",
                "hosted_cv_file_name" to "",
            )
        extraFieldsProvider?.invoke()?.let { fields.putAll(it) }
        val storage = FirebaseStorage.getInstance()
        val storageRef = storage.getReference("public-resumes/$resumeName.pdf")
        // addOnCompleteListener runs the listener whether the storage delete succeeds or fails.
        storageRef.delete().addOnCompleteListener(
            PublicResumeListener(this, ref, fields, onError, onSuccess),
        )
    }

    companion object {
        const val DEFAULT_FLAGS: Int = 0

        /**
         * Returns either a deletion marker for the whole field, when isEmptyExtraInfo is true, or
         * a map of nine entries whose blank values are deleted one by one.
         * saveContactInfoVisibility and saveExtraContactInfo both use it.
         */
        fun contactInfoFields(details: ContactDetails): Any =
            if (details.isEmptyExtraInfo()) {
                FieldValue.delete()
            } else {
                hashMapOf(
                    "linked_in" to details.linkedIn.orIfBlank(),
                    "custom_contact_info_title_1" to details.customTitle1.orIfBlank(),
                    "custom_contact_info_title_2" to details.customTitle2.orIfBlank(),
                    "custom_contact_info_title_3" to details.customTitle3.orIfBlank(),
                    "custom_contact_info_title_4" to details.customTitle4.orIfBlank(),
                    "custom_contact_info_value_1" to details.customValue1.orIfBlank(),
                    "custom_contact_info_value_2" to details.customValue2.orIfBlank(),
                    "custom_contact_info_value_3" to details.customValue3.orIfBlank(),
                    "custom_contact_info_value_4" to details.customValue4.orIfBlank(),
                )
            }

        /**
         * Shared failure logger for multi-field writes. It records the field count rather than the
         * field names or values.
         */
        fun logWriteFailure(
            fieldCount: Int,
            error: Exception,
            where: String,
        ) {
            ErrorReporter2.recordUnexpectedWithDefaults(
                where,
                "write_failed",
                error,
                mapOf(
                    "numFields" to fieldCount,
                ),
                0,
            )
        }
    }
}

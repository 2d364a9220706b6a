package unnamed

import com.google.firebase.firestore.DocumentReference
import com.google.firebase.firestore.DocumentSnapshot
import com.google.firebase.firestore.ListenerRegistration
import com.google.firebase.firestore.Source
import android.content.SharedPreferences
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.firestore.FirebaseFirestore
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.tasks.await
import kotlinx.coroutines.withTimeoutOrNull
import java.io.File
import java.util.Date
import mivirio.cvbuilder.R

/**
 * Holds the signed-in user's Firestore document in memory and serves CV fields from it. All cache
 * state is guarded by the instance lock. A snapshot is applied only if the key (user id plus
 * cacheVersion) it was requested with is still current.
 */
class CvFirestoreRepository(
    private val firestore: FirebaseFirestore,
    private val preferences: SharedPreferences,
    firestoreProvider: ((FirebaseFirestore) -> DocumentReference?)? = null,
    fileProvider: (() -> File?)? = null,
    private val useCache: Boolean = false,
    debugFlagProvider: (() -> Boolean)? = null,
    onInvalidate: (String) -> Unit = {},
) : CvDataProvider {

    private val firestoreProvider = firestoreProvider
    private val fileProvider = fileProvider
    private val useCacheFlag = useCache
    private val debugFlagProvider = debugFlagProvider
    // The user is read from FirebaseAuth on every call, so a sign-out or account switch shows up
    // as a key mismatch instead of needing a callback.
    private val userIdProvider: () -> String? = { FirebaseAuth.getInstance().currentUser?.uid }
    private val onInvalidate = onInvalidate
    private val loadingState = MutableStateFlow(false)
    private val cacheState = MutableStateFlow(CacheState(null, null))
    val loadingFlow: StateFlow<Boolean> = loadingState.asStateFlow()
    val cacheFlow: StateFlow<CacheState> = cacheState.asStateFlow()
    private var listenerRegistration: ListenerRegistration? = null
    private var currentUserId: String? = null
    private var currentUserData: Map<String, Any>? = null
    // Bumped only by invalidateCache. Every CacheKey built before the bump stops matching, so late
    // snapshots for it are dropped.
    private var cacheVersion = 0L
    // Bumped when data first appears (null to non-null) and on every reset. A CvRequest carrying
    // an older generation was made against different data.
    private var cacheGeneration = 0L
    // True only when the last applied snapshot was confirmed by the server (no pending writes, not
    // from cache). isCurrent depends on it.
    private var pendingUpdate = false
    private var isFetching = false
    private var lastUpdated: Date? = null

    init {
        refreshSubscription()
    }

    @Synchronized
    private fun refreshSubscription() {
        // At most one listener per instance. A call while one is attached, or while this method is
        // still attaching, is a no-op.
        if (listenerRegistration != null || isFetching) return
        val key = currentKey() ?: return
        // Reset in the finally block so a throwing addSnapshotListener does not block every later
        // subscription.
        isFetching = true
        try {
            // The key is captured here. After invalidateCache or a user switch, snapshots from
            // this listener fail the version/user check and are ignored. Errors are dropped
            // without touching the cache.
            val registration = firestoreFor(key).addSnapshotListener { snapshot, error ->
                if (error != null) return@addSnapshotListener
                applyResultIfCurrent(snapshot, key)
            }
            // The user may have changed while the listener was being attached
            if (key == currentKey()) {
                listenerRegistration = registration
            } else {
                // Removed so that no listener for a stale key keeps delivering snapshots.
                registration.remove()
            }
        } finally {
            isFetching = false
        }
    }

    fun invalidateCache() {
        synchronized(this) {
            // Makes every outstanding key stale before the listener is removed, so an in-flight
            // snapshot cannot repopulate the cache.
            cacheVersion += 1
            listenerRegistration?.remove()
            listenerRegistration = null
            // Runs inside the lock, so readers never see the new version with the old data.
            resetCache()
        }
    }

    suspend fun forceUpdateDocumentFromCache(callLocation: String): Boolean {
        val request = currentRequest() ?: return false
        // applyResult always returns a non-null Boolean, so a null here means only that the 1000
        // ms timeout elapsed.
        val result = withTimeoutOrNull(1000L) {
            applyResult(firestoreFor(request.key).get().await(), request)
        }
        if (result == null) {
            ErrorReporter.reportExpected(
                RetryReason.TIMEOUT_EXPECTED,
                "LoadFirestoreService.forceUpdateDocumentFromCache",
                "timeout",
                mapOf("callLocation" to callLocation),
            )
        }
        // A timeout (null) counts as false.
        return result == true
    }

    suspend fun awaitRemoteCache(): Boolean {
        val request = currentRequest() ?: return false
        // No timeout here, unlike forceUpdateDocumentFromCache. This suspends until the fetch
        // completes or fails.
        val document = firestoreFor(request.key).get().await()
        return applyResult(document, request)
    }

    suspend fun fetchRemoteExists(): Boolean? {
        val request = currentRequest() ?: return null
        val document = firestoreFor(request.key).get(Source.SERVER).await()
        // The answer is trusted only if the key is unchanged and the snapshot is server-confirmed.
        // If the generation moved meanwhile, the result must also agree with whether data is held
        // now. Otherwise the caller gets null, meaning unknown.
        synchronized(this) {
            val exists = document.exists()
            if (request.key == currentKey() &&
                !document.metadata.hasPendingWrites() &&
                !document.metadata.isFromCache &&
                (request.generation == cacheGeneration || exists == (currentUserData != null))
            ) {
                return exists
            }
        }
        return null
    }

    @Synchronized
    private fun applyResult(document: DocumentSnapshot?, request: CvRequest): Boolean {
        // A result for another user or an older cacheVersion never touches the cache.
        if (request.key != currentKey()) {
            return false
        }
        // A newer generation already replaced the data this request was made for
        if (request.generation != cacheGeneration) {
            // Data has since appeared or been reset. For example, a request made at generation 3
            // when data then arrived at 4 reports true only if data is held for the same user.
            return currentUserData != null && currentUserId == request.key.userId
        }
        return applyResultIfCurrent(document, request.key)
    }

    private fun applyResultIfCurrent(document: DocumentSnapshot?, key: CacheKey): Boolean {
        synchronized(this) {
            // The listener path reaches this point directly with no generation check, so version
            // and user are the only guards against stale snapshots.
            if (key.version != cacheVersion || key.userId != userIdProvider()) {
                return false
            }
            // Cleared first so every path that does not store a server-confirmed snapshot leaves
            // isCurrent false.
            pendingUpdate = false
            if (document != null && document.exists()) {
                if (currentUserData == null) {
                    // Only the null-to-data transition counts. Ordinary updates of existing data
                    // keep the generation, so outstanding requests stay valid.
                    cacheGeneration += 1
                }
                currentUserData = document.data
                currentUserId = key.userId
                lastUpdated = document.lastUpdated
            } else if (useCacheFlag) {
                // An empty map makes every reader return its default instead of treating the user
                // as having no data.
                currentUserData = emptyMap()
                currentUserId = key.userId
                lastUpdated = null
            } else {
                // Only a server-confirmed absence clears the cache and notifies. A missing
                // document from the local cache or with pending writes leaves current data in
                // place.
                if (document != null && !document.metadata.hasPendingWrites() && !document.metadata.isFromCache) {
                    resetCache()
                    // Called while the lock is held and after state has been cleared.
                    onInvalidate(key.userId)
                }
                return false
            }
            pendingUpdate = if (document != null && !document.metadata.hasPendingWrites() && !document.metadata.isFromCache) {
                true
            } else {
                false
            }
            // Set to true on every accepted snapshot, and set to false only by resetCache.
            loadingState.value = true
            // Reads from currentUserData, which was just replaced, so the paid flag comes from
            // this snapshot. With the empty-map fallback it is false.
            val remoteCache = if (hasPaidForAppLifetime()) {
                true
            } else if (document != null && !document.metadata.hasPendingWrites() && !document.metadata.isFromCache) {
                false
            } else {
                null
            }
            // remoteCache is true when paid, false when the snapshot is server-confirmed, and null
            // when it is only local or pending.
            cacheState.value = CacheState(key.userId, remoteCache)
            return true
        }
    }

    private fun resetCache() {
        // Bumping here makes requests created before the reset take the stale-generation branch in
        // applyResult.
        cacheGeneration += 1
        currentUserData = null
        currentUserId = null
        pendingUpdate = false
        lastUpdated = null
        loadingState.value = false
        cacheState.value = CacheState(null, null)
    }

    @Synchronized
    private fun currentKey(): CacheKey? {
        // No signed-in user means no key. Every fetch and subscription then returns early.
        val userId = userIdProvider() ?: return null
        return CacheKey(userId, cacheVersion)
    }

    @Synchronized
    private fun currentRequest(): CvRequest? = currentKey()?.let { key -> CvRequest(key, cacheGeneration) }

    // An injected provider wins. Its null result falls back to the per-user document.
    private fun firestoreFor(key: CacheKey): DocumentReference = firestoreProvider?.invoke(firestore) ?: firestore.a().c(key.userId)

    override val isCurrent: Boolean
        get() = synchronized(this) {
            val userId = userIdProvider() ?: return false
            // True only when data is held for the signed-in user and the last applied snapshot was
            // server-confirmed.
            currentUserId == userId && currentUserData != null && pendingUpdate
        }

    override val sharedPreferences: SharedPreferences
        get() = preferences

    override fun cacheFile(): File {
        // Falls back to the default file both when no provider is set and when it returns null.
        val provider = fileProvider ?: return super.cacheFile()
        return provider.invoke() ?: super.cacheFile()
    }

    override fun contactInfo(): ContactDetails {
        try {
            val data = currentUserData
            // `as String?` throws on a field of another type. The catch then returns an empty
            // ContactDetails for all fields, not just the bad one.
            val data0 = data?.get("contact_info") as? Map<String, Any>
            if (data0 != null) {
                return ContactDetails(
                    name = data0["name"] as String? ?: "",
                    email = data0["email"] as String? ?: "",
                    mobile = data0["mobile"] as String? ?: "",
                    address = data0["address"] as String? ?: "",
                    dob = data0["date_of_birth"] as String? ?: "",
                )
            }
        } catch (e: Exception) {
            // Return empty data
        }
        return ContactDetails()
    }

    override fun extraContactInfo(): ExtraContactInfo {
        try {
            val data = currentUserData
            val data0 = data?.get("extra_contact_info") as? Map<String, Any>
            if (data0 != null) {
                return ExtraContactInfo(
                    data0["linked_in"] as String? ?: "",
                    data0["custom_contact_info_title_1"] as String? ?: "",
                    data0["custom_contact_info_title_2"] as String? ?: "",
                    data0["custom_contact_info_title_3"] as String? ?: "",
                    data0["custom_contact_info_title_4"] as String? ?: "",
                    data0["custom_contact_info_value_1"] as String? ?: "",
                    data0["custom_contact_info_value_2"] as String? ?: "",
                    data0["custom_contact_info_value_3"] as String? ?: "",
                    data0["custom_contact_info_value_4"] as String? ?: "",
                )
            }
        } catch (e: Exception) {
            // Return empty data
        }
        return ExtraContactInfo()
    }

    override fun isBooleanTrue(): Boolean = readContactVisibility("photo", defaultValue = false, value = R.string.contact_info_vis_photo)
    override fun addressVisible(): Boolean = readContactVisibility("address", defaultValue = true, value = R.string.contact_info_vis_address)
    override fun linkedInVisible(): Boolean = readContactVisibility("linked_in", defaultValue = false, value = R.string.contact_info_vis_linkedin)
    override fun dateOfBirthVisible(): Boolean = readContactVisibility("date_of_birth", defaultValue = false, value = R.string.contact_info_vis_dob)
    override fun custom1Visible(): Boolean = readContactVisibility("custom_1", defaultValue = false, value = R.string.contact_info_vis_custom1)
    override fun custom2Visible(): Boolean = readContactVisibility("custom_2", defaultValue = false, value = R.string.contact_info_vis_custom2)
    override fun custom3Visible(): Boolean = readContactVisibility("custom_3", defaultValue = false, value = R.string.contact_info_vis_custom3)
    override fun custom4Visible(): Boolean = readContactVisibility("custom_4", defaultValue = false, value = R.string.contact_info_vis_custom4)

    private fun readContactVisibility(key: String, defaultValue: Boolean, value: Int): Boolean {
        // Only entries with a String key and a Boolean value are taken into account
        val visibility = (currentUserData?.get("contact_info_visibility") as? Map<*, *>)
            ?.entries
            ?.mapNotNull { entry ->
                val name = entry.key as? String
                val visible = entry.value as? Boolean
                if (name != null && visible != null) name to visible else null
            }
            ?.toMap() ?: emptyMap()
        // A value in the document wins. Otherwise preferences are read when no debug provider is
        // set or it returns true; failing both, defaultValue applies.
        return visibility[key] ?: if (debugFlagProvider?.invoke() ?: true) {
            preferences.getBoolean(contactInfoVisibilityKey(value), defaultValue)
        } else {
            defaultValue
        }
    }

    override fun personalStatement(): ContactDetails = ContactDetails(currentUserData?.get("personal_statement") as? String ?: "")
    override fun keySkills(): ContactDetails = ContactDetails(currentUserData?.get("key_skills") as? String ?: "")
    override fun interests(): ContactDetails = ContactDetails(currentUserData?.get("interests") as? String ?: "")

    // Only key[0] is read. An empty array throws, and an unmatched id gives an empty
    // ContactDetails.
    override fun careerSection(key: IntArray): ContactDetails = when (key[0]) {
        R.string.career1_key_company -> careerSection(1)
        R.string.career2_key_company -> careerSection(2)
        R.string.career3_key_company -> careerSection(3)
        R.string.career4_key_company -> careerSection(4)
        R.string.career5_key_company -> careerSection(5)
        R.string.career6_key_company -> careerSection(6)
        R.string.career7_key_company -> careerSection(7)
        R.string.career8_key_company -> careerSection(8)
        R.string.career9_key_company -> careerSection(9)
        R.string.career10_key_company -> careerSection(10)
        else -> ContactDetails()
    }

    override fun educationSection(key: IntArray): ContactDetails = when (key[0]) {
        R.string.edu1_key_institution -> educationSection(1)
        R.string.edu2_key_institution -> educationSection(2)
        R.string.edu3_key_institution -> educationSection(3)
        R.string.edu4_key_institution -> educationSection(4)
        R.string.edu5_key_institution -> educationSection(5)
        R.string.edu6_key_institution -> educationSection(6)
        R.string.edu7_key_institution -> educationSection(7)
        R.string.edu8_key_institution -> educationSection(8)
        else -> ContactDetails()
    }

    override fun projectSection(key: IntArray): ContactDetails = when (key[0]) {
        R.string.proj1_key_project_title -> projectSection(1)
        R.string.proj2_key_project_title -> projectSection(2)
        R.string.proj3_key_project_title -> projectSection(3)
        R.string.proj4_key_project_title -> projectSection(4)
        R.string.proj5_key_project_title -> projectSection(5)
        R.string.proj6_key_project_title -> projectSection(6)
        R.string.proj7_key_project_title -> projectSection(7)
        R.string.proj8_key_project_title -> projectSection(8)
        R.string.proj9_key_project_title -> projectSection(9)
        R.string.proj10_key_project_title -> projectSection(10)
        else -> ContactDetails()
    }

    override fun referenceSection(key: IntArray): ContactDetails = when (key[0]) {
        R.string.ref1_key_name -> referenceSection(1)
        R.string.ref2_key_name -> referenceSection(2)
        R.string.ref3_key_name -> referenceSection(3)
        R.string.ref4_key_name -> referenceSection(4)
        else -> ContactDetails()
    }

    override fun userNamedSection(key: IntArray): ContactDetails = when (key[0]) {
        R.string.user_named_key_title -> userNamedSection(1)
        R.string.user_named_2_key_title -> userNamedSection(2)
        R.string.user_named_3_key_title -> userNamedSection(3)
        R.string.user_named_4_key_title -> userNamedSection(4)
        R.string.user_named_5_key_title -> userNamedSection(5)
        R.string.user_named_6_key_title -> userNamedSection(6)
        R.string.user_named_7_key_title -> userNamedSection(7)
        R.string.user_named_8_key_title -> userNamedSection(8)
        else -> ContactDetails()
    }

    override fun careerSectionChosen(): ContactDetails {
        val key = contactInfoVisibilityKey(R.string.career_key_chosen_section)
        // Defaults to section 1. A stored number with no matching document map yields an empty
        // ContactDetails.
        return careerSection(preferences.getInt(key, 1))
    }

    override fun educationSectionChosen(): ContactDetails {
        val key = contactInfoVisibilityKey(R.string.education_key_chosen_section)
        return educationSection(preferences.getInt(key, 1))
    }

    override fun projectsSectionChosen(): ContactDetails {
        val key = contactInfoVisibilityKey(R.string.projects_key_chosen_section)
        return projectSection(preferences.getInt(key, 1))
    }

    override fun referencesSectionChosen(): ContactDetails {
        val key = contactInfoVisibilityKey(R.string.references_key_chosen_section)
        return referenceSection(preferences.getInt(key, 1))
    }

    override fun userNamedSectionChosen(): ContactDetails {
        val key = contactInfoVisibilityKey(R.string.user_named_key_chosen_section)
        return userNamedSection(preferences.getInt(key, 1))
    }

    override fun numCareerSections(): Int = readIntFlag(1, "num_career_sections")
    override fun numUserNamedSections(): Int = readIntFlag(1, "num_user_named_sections")
    override fun numReferenceSections(): Int = readIntFlag(1, "num_reference_sections")
    override fun numEducationSections(): Int = readIntFlag(1, "num_education_sections")
    override fun numProjectSections(): Int = readIntFlag(1, "num_project_sections")

    override fun jobSearchRadius(): Int? = readJobSearchRadius()
    override fun jobSearchCity(): String = currentUserData?.get("job_search_city") as? String ?: ""
    override fun jobSearchJobTitle(): String = currentUserData?.get("job_search_job_title") as? String ?: ""
    override fun jobSearchCountry(): JobCountry? = readJobSearchCountry()

    override fun resignationLetter(): ResignationLetter {
        try {
            val data = currentUserData
            val data0 = data?.get("resignation_letter") as? Map<String, Any>
            if (data0 != null) {
                return ResignationLetter(
                    company = data0["resignation_letter_company"] as String? ?: "",
                    jobTitle = data0["resignation_letter_job_title"] as String? ?: "",
                    manager = data0["resignation_letter_manager_name"] as String? ?: "",
                    name = data0["resignation_letter_user_name"] as String? ?: "",
                    endDate = data0["resignation_letter_last_day"] as String? ?: "",
                    tone = ResignationTone.fromStorageValue(data0["resignation_letter_tone"] as String? ?: "")
                )
            }
        } catch (e: Exception) {
            // Return empty data
        }
        return ResignationLetter()
    }

    override fun isInitTemplateChoice(): Boolean = readBooleanFlag("user_journey_is_init_template_choice", true)
    override fun hasImportedResume(): Boolean = readBooleanFlag("user_journey_has_imported_resume", false)
    override fun cvPageSizeHasBeenSelected(): Boolean = readBooleanFlag("cv_page_size_has_been_selected", false)
    override fun isFirstCvSave(): Boolean = readBooleanFlag("user_journey_is_first_cv_save", true)
    override fun isFirstSession(): Boolean = readBooleanFlag("lifecycle_is_first_session", true)
    override fun isFirstStart(): Boolean = readBooleanFlag("lifecycle_is_first_start", true)
    override fun firstInputSaved(): Boolean = readBooleanFlag("user_journey_first_input_saved", false)
    override fun tooltipViewCvSeen(): Boolean = readBooleanFlag("tooltip_view_cv_seen", false)
    override fun hasSeenRatingPrompt(): Boolean = readBooleanFlag("paywall_has_seen_rating_prompt", false)
    override fun hasPaidForAppLifetime(): Boolean = readBooleanFlag("paywall_has_paid_for_app_lifetime", false)
    override fun paywallsViewedCount(): Int = readIntFlag(0, "paywalls_viewed_count")
    override fun paywallCvDownloadCount(): Int = readIntFlag(0, "paywall_cv_download_count")
    override fun assistantAcceptedRewrites(): Int = readIntFlag(0, "cv_assistant_accepted_rewrites")
    override fun hostedCvScreenType(): String? = currentUserData?.get("hosted_cv_screen_type") as? String
    override fun hostedCvFileName(): String = currentUserData?.get("hosted_cv_file_name") as? String ?: ""

    override fun hostedCvContactVisibilities(): LayoutOptions {
        try {
            val data = currentUserData
            val data0 = data?.get("hosted_cv_contact_visibilities") as? Map<String, Any>
            if (data0 != null) {
                return LayoutOptions(
                    includeEmail = data0["hosted_cv_contact_visibilities_email"] as Boolean? ?: true,
                    includeMobile = data0["hosted_cv_contact_visibilities_mobile"] as Boolean? ?: true,
                    includeAddress = data0["hosted_cv_contact_visibilities_address"] as Boolean? ?: false,
                )
            }
        } catch (e: Exception) {
            // Return default data
        }
        // Same defaults as the per-field fallbacks above. A wrong-typed field returns these for
        // all three.
        return LayoutOptions(true, true, false)
    }

    override fun hasCvLanguage(): Boolean = CvLanguages.fromStoredValue(currentUserData?.get("cv_language")) != null
    // 0 is returned both for no language and for the first entry. Use hasCvLanguage to tell them
    // apart.
    override fun cvLanguageIndex(): Int = CvLanguages.fromStoredValue(currentUserData?.get("cv_language"))?.ordinal ?: 0
    override fun cvPageSize(): PageSize = readPageSize()
    override fun cvTemplate(): Palette = readTemplate()
    override fun cvTemplateColor(): Int = readIntFlag(0, "cv_template_color")
    override fun cvSettings(): FontSizeSettings = readFontSizes()
    override fun cvSectionOrder(): List<*> = SectionOrderParser.parse(currentUserData?.get("cv_section_order"))
    override fun employmentLevel(): EmploymentLevel? =
        readEnum("employment_level") { value -> EmploymentLevel.entries.firstOrNull { it.storageKey == value } }
    override fun employmentStatus(): EmploymentStatus? =
        readEnum("employment_status") { value -> EmploymentStatus.entries.firstOrNull { it.storageKey == value } }

    override fun lastUpdatedDate(): Date? = lastUpdated

    override fun valueForKey(key: Int): String {
        val keyString = contactInfoVisibilityKey(key)

        // ContactDetails keys are dispatched by resource id. Other groups are matched by
        // key-string prefix, then by a word in the key.
        if (keyString.startsWith("CVBuilder2_ContactDetails")) {
            return when (key) {
                R.string.contact_key_name -> contactInfo().name
                R.string.contact_key_email -> contactInfo().email
                R.string.contact_key_mobile -> contactInfo().mobile
                R.string.contact_key_address -> contactInfo().address
                R.string.contact_key_dob -> contactInfo().dob
                else -> ""
            }
        }
        if (key == R.string.intro_key) {
            return personalStatement().name
        }
        if (keyString.startsWith("CVBuilder2_Career_Career")) {
            val string = contactInfoVisibilityKey(key)
            val details = when {
                // Career10 must be tested before Career1, because a Career10 key also starts with
                // Career1.
                string.startsWith("CVBuilder2_Career_Career10") -> careerSection(10)
                string.startsWith("CVBuilder2_Career_Career1") -> careerSection(1)
                string.startsWith("CVBuilder2_Career_Career2") -> careerSection(2)
                string.startsWith("CVBuilder2_Career_Career3") -> careerSection(3)
                string.startsWith("CVBuilder2_Career_Career4") -> careerSection(4)
                string.startsWith("CVBuilder2_Career_Career5") -> careerSection(5)
                string.startsWith("CVBuilder2_Career_Career6") -> careerSection(6)
                string.startsWith("CVBuilder2_Career_Career7") -> careerSection(7)
                string.startsWith("CVBuilder2_Career_Career8") -> careerSection(8)
                string.startsWith("CVBuilder2_Career_Career9") -> careerSection(9)
                else -> ContactDetails()
            }
            return when {
                // ContactDetails fields are reused. For career, name is company, email is job
                // title, mobile is intro, and address is description.
                string.contains("Company") -> details.name
                string.contains("JobTitle") -> details.email
                string.contains("Intro") -> details.mobile
                string.contains("Description") -> details.address
                string.contains("StartDate") -> details.startDate
                string.contains("EndDate") -> details.endDate
                else -> ""
            }
        }
        if (keyString.startsWith("CVBuilder2_Education_Edu")) {
            val string = contactInfoVisibilityKey(key)
            val details = when {
                string.startsWith("CVBuilder2_Education_Edu1") -> educationSection(1)
                string.startsWith("CVBuilder2_Education_Edu2") -> educationSection(2)
                string.startsWith("CVBuilder2_Education_Edu3") -> educationSection(3)
                string.startsWith("CVBuilder2_Education_Edu4") -> educationSection(4)
                string.startsWith("CVBuilder2_Education_Edu5") -> educationSection(5)
                string.startsWith("CVBuilder2_Education_Edu6") -> educationSection(6)
                string.startsWith("CVBuilder2_Education_Edu7") -> educationSection(7)
                string.startsWith("CVBuilder2_Education_Edu8") -> educationSection(8)
                else -> ContactDetails()
            }
            return when {
                string.contains("Institution") -> details.name
                // For education, email is qualification, mobile is grade, and address is
                // description.
                string.contains("Qualification") -> details.email
                string.contains("Grade") -> details.mobile
                string.contains("Description") -> details.address
                string.contains("StartDate") -> details.startDate
                string.contains("EndDate") -> details.endDate
                else -> ""
            }
        }
        if (key == R.string.key_skills_key) {
            return keySkills().name
        }
        if (keyString.startsWith("CVBuilder2_Projects_Proj")) {
            val string = contactInfoVisibilityKey(key)
            val details = when {
                // Proj10 must be tested before Proj1 for the same prefix reason as careers.
                string.startsWith("CVBuilder2_Projects_Proj10") -> projectSection(10)
                string.startsWith("CVBuilder2_Projects_Proj1") -> projectSection(1)
                string.startsWith("CVBuilder2_Projects_Proj2") -> projectSection(2)
                string.startsWith("CVBuilder2_Projects_Proj3") -> projectSection(3)
                string.startsWith("CVBuilder2_Projects_Proj4") -> projectSection(4)
                string.startsWith("CVBuilder2_Projects_Proj5") -> projectSection(5)
                string.startsWith("CVBuilder2_Projects_Proj6") -> projectSection(6)
                string.startsWith("CVBuilder2_Projects_Proj7") -> projectSection(7)
                string.startsWith("CVBuilder2_Projects_Proj8") -> projectSection(8)
                string.startsWith("CVBuilder2_Projects_Proj9") -> projectSection(9)
                else -> ContactDetails()
            }
            return when {
                // For projects, name is title and email is description.
                string.contains("ProjectTitle") -> details.name
                string.contains("Description") -> details.email
                string.contains("StartDate") -> details.startDate
                string.contains("EndDate") -> details.endDate
                else -> ""
            }
        }
        if (keyString.startsWith("CVBuilder2_UserNamed_")) {
            val string = contactInfoVisibilityKey(key)
            val details = when {
                string.startsWith("CVBuilder2_UserNamed_2") -> userNamedSection(2)
                string.startsWith("CVBuilder2_UserNamed_3") -> userNamedSection(3)
                string.startsWith("CVBuilder2_UserNamed_4") -> userNamedSection(4)
                string.startsWith("CVBuilder2_UserNamed_5") -> userNamedSection(5)
                string.startsWith("CVBuilder2_UserNamed_6") -> userNamedSection(6)
                string.startsWith("CVBuilder2_UserNamed_7") -> userNamedSection(7)
                string.startsWith("CVBuilder2_UserNamed_8") -> userNamedSection(8)
                else -> userNamedSection(1)
            }
            return when {
                string.contains("Title") -> details.name
                string.contains("Details") -> details.email
                else -> ""
            }
        }
        if (key == R.string.interests_key) {
            return interests().name
        }
        if (keyString.startsWith("CVBuilder2_References_Ref")) {
            val string = contactInfoVisibilityKey(key)
            val details = when {
                string.startsWith("CVBuilder2_References_Ref1") -> referenceSection(1)
                string.startsWith("CVBuilder2_References_Ref2") -> referenceSection(2)
                string.startsWith("CVBuilder2_References_Ref3") -> referenceSection(3)
                string.startsWith("CVBuilder2_References_Ref4") -> referenceSection(4)
                else -> ContactDetails()
            }
            return when {
                // For references, email is job title, mobile is company, address is mobile, and
                // dob is email. "Name" is tested first.
                string.contains("Name") -> details.name
                string.contains("JobTitle") -> details.email
                string.contains("Company") -> details.mobile
                string.contains("Mobile") -> details.address
                string.contains("Email") -> details.dob
                else -> ""
            }
        }
        return ""
    }

    override fun careerSection(number: Int): ContactDetails {
        val key = "career_section_$number"

        try {
            val data = currentUserData
            val data0 = data?.get(key) as? Map<String, Any>
            if (data0 != null) {
                return ContactDetails(
                    name = data0["company"] as String? ?: "",
                    email = data0["job_title"] as String? ?: "",
                    mobile = data0["intro"] as String? ?: "",
                    address = data0["description"] as String? ?: "",
                    startDate = data0["start_date"] as String? ?: "",
                    endDate = data0["end_date"] as String? ?: ""
                )
            }
        } catch (e: Exception) {
            // Return empty data
        }
        return ContactDetails()
    }

    override fun educationSection(number: Int): ContactDetails {
        val key = "education_section_$number"

        try {
            val data = currentUserData
            val data0 = data?.get(key) as? Map<String, Any>
            if (data0 != null) {
                return ContactDetails(
                    name = data0["institution"] as String? ?: "",
                    email = data0["qualification"] as String? ?: "",
                    mobile = data0["grade"] as String? ?: "",
                    address = data0["description"] as String? ?: "",
                    startDate = data0["start_date"] as String? ?: "",
                    endDate = data0["end_date"] as String? ?: ""
                )
            }
        } catch (e: Exception) {
            // Return empty data
        }
        return ContactDetails()
    }

    override fun projectSection(number: Int): ContactDetails {
        val key = "project_section_$number"

        try {
            val data = currentUserData
            val data0 = data?.get(key) as? Map<String, Any>
            if (data0 != null) {
                return ContactDetails(
                    name = data0["title"] as String? ?: "",
                    email = data0["description"] as String? ?: "",
                    startDate = data0["start_date"] as String? ?: "",
                    endDate = data0["end_date"] as String? ?: ""
                )
            }
        } catch (e: Exception) {
            // Return empty data
        }
        return ContactDetails()
    }

    override fun referenceSection(number: Int): ContactDetails {
        val key = "reference_section_$number"

        try {
            val data = currentUserData
            val data0 = data?.get(key) as? Map<String, Any>
            if (data0 != null) {
                return ContactDetails(
                    name = data0["name"] as String? ?: "",
                    email = data0["job_title"] as String? ?: "",
                    mobile = data0["company"] as String? ?: "",
                    address = data0["mobile"] as String? ?: "",
                    dob = data0["email"] as String? ?: ""
                )
            }
        } catch (e: Exception) {
            // Return empty data
        }
        return ContactDetails()
    }

    override fun userNamedSection(number: Int): ContactDetails {
        val key = "user_named_section_$number"

        try {
            val data = currentUserData
            val data0 = data?.get(key) as? Map<String, Any>
            if (data0 != null) {
                return ContactDetails(
                    name = data0["title"] as String? ?: "",
                    email = data0["description"] as String? ?: ""
                )
            }
        } catch (e: Exception) {
            // Return empty data
        }
        return ContactDetails()
    }

    private fun readBooleanFlag(key: String, value: Boolean): Boolean {
        try {
            val data = currentUserData
            val data0 = data?.get(key) as? Boolean
            if (data0 != null) {
                return data0
            }
        } catch (e: Exception) {
            // Return default value
        }
        return value
    }

    private fun readIntFlag(value: Int, key: String): Int {
        try {
            val data = currentUserData
            // Only Long is accepted, which is how Firestore returns integers. Doubles and strings
            // fall back to the default. toInt keeps the low 32 bits; for example, 4294967297L
            // becomes 1.
            val data0 = (data?.get(key) as? Long)?.toInt()
            if (data0 != null) {
                return data0
            }
        } catch (e: Exception) {
            // Return default value
        }
        return value
    }

    private fun readJobSearchRadius(): Int? {
        val data = currentUserData ?: return null
        val radius = data["job_search_radius"] ?: return null

        // Numbers are truncated and numeric strings parsed. For example, 12.9 gives 12 and "25"
        // gives 25. An unparsable string gives null without a report.
        return when (radius) {
            is Number -> radius.toInt()
            is String -> radius.toIntOrNull()
            else -> {
                ErrorReporter.reportWarning(
                    "LoadFirestoreService.loadJobSearchRadius",
                    "invalid_radius_type",
                    mapOf("valueType" to radius.javaClass.simpleName),
                )

                null
            }
        }?.takeIf { it > 0 }
    }

    private fun readJobSearchCountry(): JobCountry? {
        val value = currentUserData?.get("job_search_country") as? String ?: return null
        return if (value.isBlank()) {
            null
        } else {
            try {
                // Must be the exact enum constant name, and case matters. A blank value was
                // already mapped to null without a report.
                JobCountry.valueOf(value)
            } catch (e: Exception) {
                ErrorReporter.reportError(
                    "LoadFirestoreService.loadJobSearchCountry",
                    "invalid_country_name",
                    e,
                    mapOf("value" to value),
                )
                null
            }
        }
    }

    private fun readPageSize(): PageSize {
        try {
            val data = currentUserData
            val data0 = data?.get("cv_page_size") as? String
            if (data0 != null) {
                // An unknown name falls back to A4, the same as a missing one.
                return runCatching { PageSize.valueOf(data0) }.getOrNull() ?: PageSize.A4
            }
        } catch (e: Exception) {
            // Return default value
        }
        return PageSize.A4
    }

    private fun readTemplate(): Palette {
        try {
            val data = currentUserData
            val data0 = data?.get("cv_template_name") as? String
            if (data0 != null) {
                return runCatching { Palette.valueOf(data0) }.getOrNull() ?: Palette.BlueClassic
            }
        } catch (e: Exception) {
            // Return default value
        }
        return Palette.BlueClassic
    }

    private fun readFontSizes(): FontSizeSettings {
        // A missing settings map uses FontSizeSettings() defaults. The numbers below apply only
        // when the map exists but a field is absent or not numeric.
        val data = currentUserData?.get("cv_settings") as? Map<String, Any> ?: return FontSizeSettings()

        return FontSizeSettings(
            titleSize = (data["cv_settings_name_font_size"] as? Number)?.toFloat() ?: 24f,
            headingSize = (data["cv_settings_title_font_size"] as? Number)?.toFloat() ?: 14f,
            bodySize = (data["cv_settings_normal_font_size"] as? Number)?.toFloat() ?: 11f,
            marginSize = (data["cv_settings_margin_size"] as? Number)?.toFloat() ?: 30f
        )
    }

    // Matches through the caller's lambda, which compares storageKey rather than the enum name.
    // Non-string values and lambda exceptions give null.
    private fun <T> readEnum(key: String, valueOf: (String) -> T?): T? {
        return try {
            val value = currentUserData?.get(key) as? String
            if (value != null) valueOf(value) else null
        } catch (e: Exception) {
            null
        }
    }

}

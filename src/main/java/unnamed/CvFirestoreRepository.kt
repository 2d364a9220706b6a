/*
 * Keeps the signed-in user's CV document from Firestore in memory and answers every CvDataProvider
 * read from that map. refreshSubscription attaches one snapshot listener per CacheKey, which is
 * the user id plus cacheVersion. forceUpdateDocumentFromCache and awaitRemoteCache do one-shot
 * reads that go through applyResult, and fetchRemoteExists only compares a server answer with the
 * cache. Accepted snapshots are stored by applyResultIfCurrent, which also publishes loadingFlow
 * and cacheFlow. Results whose user, cacheVersion or captured cacheGeneration no longer match are
 * dropped. The readers below never fetch: they look up currentUserData and fall back to defaults
 * or SharedPreferences when a field is missing or has the wrong type.
 */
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
 * firestoreProvider overrides the document read for every user. fileProvider overrides cacheFile.
 * With useCache, a missing document counts as an empty CV instead of clearing the cache.
 * debugFlagProvider decides whether unset visibility flags come from preferences. onInvalidate
 * receives the user id when the server reports the document gone.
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

    // The provider receives only the FirebaseFirestore and not the key, so whenever it returns a
    // document, that same document serves every user and version.
    private val firestoreProvider = firestoreProvider
    private val fileProvider = fileProvider
    private val useCacheFlag = useCache
    private val debugFlagProvider = debugFlagProvider
    // Read on every call, so keys and checks follow sign-in changes without any notification.
    private val userIdProvider: () -> String? = { FirebaseAuth.getInstance().currentUser?.uid }
    private val onInvalidate = onInvalidate
    // Set to true when a snapshot is applied and back to false by resetCache.
    private val loadingState = MutableStateFlow(false)
    // Holds the user id of the applied data and remoteCache. remoteCache is true when
    // hasPaidForApp reads true, false for a server snapshot with no pending writes, and null
    // otherwise. Both are null after a reset.
    private val cacheState = MutableStateFlow(CacheState(null, null))
    val loadingFlow: StateFlow<Boolean> = loadingState.asStateFlow()
    val cacheFlow: StateFlow<CacheState> = cacheState.asStateFlow()
    private var listenerRegistration: ListenerRegistration? = null
    // listenerKey and listenerDocument identify the attached listener. refreshSubscription's no-op
    // check and the error handler both compare against them.
    private var listenerKey: CacheKey? = null
    private var listenerDocument: DocumentReference? = null
    private var currentUserId: String? = null
    private var currentUserData: Map<String, Any>? = null
    // Part of every CacheKey. invalidateCache bumps it, so work started under the old value fails
    // the version check. For example, a listener keyed (uid, 2) that delivers after the version
    // moved to 3 is ignored.
    private var cacheVersion = 0L
    // Bumped by resetCache and when a document is first stored over null data. One-shot reads
    // capture it in CvRequest, and a different value on return means the data was replaced
    // meanwhile.
    private var cacheGeneration = 0L
    // True only when the last applied snapshot came from the server without pending writes;
    // isCurrent requires it.
    private var pendingUpdate = false
    private var isFetching = false
    // Taken from the document's time_first_seen timestamp and returned by getDateFirstSeen.
    private var lastUpdated: Date? = null

    init {
        // With no signed-in user this attaches nothing, and refresh or onActiveResumeReady must be
        // called once one exists.
        refreshSubscription()
    }

    @Synchronized
    private fun refreshSubscription() {
        // At most one listener per instance. A call while this method is still attaching, or while
        // a listener for the same key and document is attached, is a no-op.
        if (isFetching) return
        // With no signed-in user, any existing listener is left untouched.
        val key = currentKey() ?: return
        val document = firestoreFor(key)
        // After invalidateCache or a listener error the registration is null, so the same key and
        // document are subscribed again.
        if (listenerRegistration != null && key == listenerKey && document == listenerDocument) return
        // The old listener is removed before attaching, so at most one listener delivers snapshots
        // into this instance.
        listenerRegistration?.remove()
        listenerRegistration = null
        // Reset in the finally block so a throwing addSnapshotListener does not block every later
        // subscription.
        isFetching = true
        try {
            val registration = document.addSnapshotListener { snapshot, error ->
                if (error != null) {
                    synchronized(this@CvFirestoreRepository) {
                        // An error ends the listener, and clearing the registration lets the next
                        // refreshSubscription attach a fresh one. The key and document check stops
                        // an older listener's late error from dropping a newer registration.
                        if (listenerKey == key && listenerDocument == document) listenerRegistration = null
                    }
                    return@addSnapshotListener
                }
                // The key captured at attach time travels with every snapshot, so
                // applyResultIfCurrent discards snapshots once the user or cacheVersion has moved
                // on.
                applyResultIfCurrent(snapshot, key)
            }
            // The user may have changed while the listener was being attached
            if (key == currentKey()) {
                listenerRegistration = registration
                listenerKey = key
                listenerDocument = document
            } else {
                // Removed at once so a listener for a stale key does not keep running untracked.
                registration.remove()
            }
        } finally {
            isFetching = false
        }
    }

    // Unlike clearCache, this bumps the version and detaches the listener without attaching
    // another, so data returns only after refreshSubscription runs. listenerKey and
    // listenerDocument stay set, but the null registration lets the next subscribe go ahead.
    fun invalidateCache() {
        synchronized(this) {
            cacheVersion += 1
            listenerRegistration?.remove()
            listenerRegistration = null
            resetCache()
        }
    }

    /** Drops the cached data; the listener stays. */
    fun clearCache() = synchronized(this) { resetCache() }

    /** Subscribes again, to the document the active resume now names. */
    fun refresh() = refreshSubscription()

    /** The active resume was deleted: its listener goes with it. */
    fun resetActiveResume() = invalidateCache()

    /** The active resume is loaded: keep listening to it. */
    fun onActiveResumeReady() = refreshSubscription()

    /**
     * Makes sure a user is signed in before the CV documents are read: without one, a guest
     * (anonymous) sign-in is made. True once a user is signed in; callLocation names the caller
     * in the log when the sign-in fails.
     */
    suspend fun ensureSignedIn(callLocation: String): Boolean {
        val auth = FirebaseAuth.getInstance()
        if (auth.currentUser == null) {
            try {
                auth.signInAnonymously().await()
            } catch (e: Exception) {
                android.util.Log.w("CvFirestoreRepository", "$callLocation: guest sign-in failed", e)
            }
        }
        // Read again after the await, so this is true both for an existing user and for a guest
        // created here, and false if sign-in failed with nobody signed in.
        return auth.currentUser != null
    }

    // Reads the document once with the default source, waits at most 1000 ms and passes the
    // snapshot to applyResult. Returns false with no user, a stale key, or a timeout, which is
    // recorded as an expected retry reason.
    suspend fun forceUpdateDocumentFromCache(callLocation: String): Boolean {
        val request = currentRequest() ?: return false
        val result = withTimeoutOrNull(1000L) {
            applyResult(firestoreFor(request.key).get().await(), request)
        }
        // applyResult always returns a non-null Boolean, so null here means only that the 1000 ms
        // ran out.
        if (result == null) {
            ErrorReporter2.recordExpected(
                ErrorReporter2.INSTANCE,
                RetryReason.TIMEOUT_EXPECTED,
                "LoadFirestoreService.forceUpdateDocumentFromCache",
                "timeout",
                mapOf("callLocation" to callLocation),
                0,
            )
        }
        return result == true
    }

    // The same read without a timeout; a failed get task is thrown by await to the caller.
    suspend fun awaitRemoteCache(): Boolean {
        val request = currentRequest() ?: return false
        val document = firestoreFor(request.key).get().await()
        return applyResult(document, request)
    }

    // Asks the server only. Returns whether the document exists, or null when there is no user,
    // the key changed meanwhile, or the snapshot has pending writes or came from cache.
    suspend fun fetchRemoteExists(): Boolean? {
        val request = currentRequest() ?: return null
        val document = firestoreFor(request.key).get(Source.SERVER).await()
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

    // One-shot reads arrive here with the key and generation captured before the read started.
    @Synchronized
    internal fun applyResult(document: DocumentSnapshot?, request: CvRequest): Boolean {
        if (request.key != currentKey()) {
            return false
        }
        // A newer generation already replaced the data this request was made for
        if (request.generation != cacheGeneration) {
            // A newer generation means the listener or a reset already replaced the data, so
            // success depends on data being held for this user. For example, a request made at
            // generation 3 with no data, after the listener stored the document and moved to 4,
            // returns true without reapplying the older snapshot.
            return currentUserData != null && currentUserId == request.key.userId
        }
        return applyResultIfCurrent(document, request.key)
    }

    // Shared by the listener and by applyResult, which already holds the same reentrant lock.
    private fun applyResultIfCurrent(document: DocumentSnapshot?, key: CacheKey): Boolean {
        synchronized(this) {
            if (key.version != cacheVersion || key.userId != userIdProvider()) {
                return false
            }
            // Cleared first, so the missing-document path that returns false below without a reset
            // still leaves isCurrent false.
            pendingUpdate = false
            if (document != null && document.exists()) {
                if (currentUserData == null) {
                    // Only the change from null to data bumps the generation. Later snapshots
                    // replace the map without it, so one-shot reads made after the first load stay
                    // valid.
                    cacheGeneration += 1
                }
                currentUserData = document.data
                currentUserId = key.userId
                // A missing time_first_seen field leaves lastUpdated null.
                lastUpdated = document.getTimestamp("time_first_seen")?.toDate()
            } else if (useCacheFlag) {
                // With useCache, a missing document or a null snapshot becomes an empty CV for
                // this user: readers return their defaults, and the flows still publish.
                currentUserData = emptyMap()
                currentUserId = key.userId
                lastUpdated = null
            } else {
                // Only an absence reported by the server with no pending writes clears the cache
                // and calls onInvalidate. A cached or local absence, or a null snapshot, returns
                // false and keeps the old data.
                if (document != null && !document.metadata.hasPendingWrites() && !document.metadata.isFromCache) {
                    resetCache()
                    onInvalidate(key.userId)
                }
                return false
            }
            // This is what isCurrent later relies on: only a server snapshot without pending
            // writes counts.
            pendingUpdate = if (document != null && !document.metadata.hasPendingWrites() && !document.metadata.isFromCache) {
                true
            } else {
                false
            }
            loadingState.value = true
            // hasPaidForApp reads the map stored just above, so a paid flag in the document
            // outranks the snapshot's source.
            val remoteCache = if (hasPaidForApp()) {
                true
            } else if (document != null && !document.metadata.hasPendingWrites() && !document.metadata.isFromCache) {
                false
            } else {
                null
            }
            cacheState.value = CacheState(key.userId, remoteCache)
            return true
        }
    }

    // Runs under the lock from invalidateCache, clearCache and applyResultIfCurrent. The
    // generation bump makes requests captured earlier fail their generation check, and both flows
    // return to their empty state.
    private fun resetCache() {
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
        val userId = userIdProvider() ?: return null
        return CacheKey(userId, cacheVersion)
    }

    @Synchronized
    internal fun currentRequest(): CvRequest? = currentKey()?.let { key -> CvRequest(key, cacheGeneration) }

    // If the provider is absent or returns null, the document id is the user id, taken from
    // firestore.a().
    internal fun firestoreFor(key: CacheKey): DocumentReference = firestoreProvider?.invoke(firestore) ?: firestore.a().document(key.userId)

    // True only when data is held for the signed-in user and the last applied snapshot was a
    // server one without pending writes. A cached snapshot, a user switch or a reset makes it
    // false.
    override val isCurrent: Boolean
        get() = synchronized(this) {
            val userId = userIdProvider() ?: return false
            currentUserId == userId && currentUserData != null && pendingUpdate
        }

    override fun getPreferences(): SharedPreferences = preferences

    // Both a missing provider and a provider returning null fall back to the interface default.
    override fun cacheFile(): File {
        val provider = fileProvider ?: return super.cacheFile()
        return provider.invoke() ?: super.cacheFile()
    }

    override fun getContactInfo(): ContactInfoDetails {
        try {
            val data = currentUserData
            // `as String?` throws on a field of another type. The catch then returns an empty
            // ContactInfoDetails for all fields, not just the bad one.
            val data0 = data?.get("contact_info") as? Map<String, Any>
            if (data0 != null) {
                return ContactInfoDetails(
                    title = data0["name"] as String? ?: "",
                    subtitle = data0["email"] as String? ?: "",
                    detail = data0["mobile"] as String? ?: "",
                    body = data0["address"] as String? ?: "",
                    extra = data0["date_of_birth"] as String? ?: "",
                )
            }
        } catch (e: Exception) {
            // Return empty data
        }
        return ContactInfoDetails()
    }

    override fun getContactCustomFields(): ContactDetails {
        try {
            val data = currentUserData
            // Positional: linked_in comes first, then custom titles 1 to 4, then values 1 to 4.
            // One wrongly typed field empties all of them.
            val data0 = data?.get("extra_contact_info") as? Map<String, Any>
            if (data0 != null) {
                return ContactDetails(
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
        return ContactDetails()
    }

    // Each line pairs a key in the document's visibility map with a default and a preferences key.
    // isBooleanTrue reads the photo entry.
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
        // A document entry wins. Otherwise, with no debugFlagProvider or one returning true, the
        // preference under the resolved key is read with the default. A provider returning false
        // skips preferences, so an absent address gives true.
        return visibility[key] ?: if (debugFlagProvider?.invoke() ?: true) {
            preferences.getBoolean(CvDataProvider.resolveKey(this, value), defaultValue)
        } else {
            defaultValue
        }
    }

    // Single-text sections put their string in title; a missing or non-string value reads as "".
    override fun getIntro(): ContactInfoDetails = ContactInfoDetails(currentUserData?.get("personal_statement") as? String ?: "")
    override fun getSkills(): ContactInfoDetails = ContactInfoDetails(currentUserData?.get("key_skills") as? String ?: "")
    override fun getInterests(): ContactInfoDetails = ContactInfoDetails(currentUserData?.get("interests") as? String ?: "")

    // Only key[0] is read. An empty array throws, and an unmatched id gives an empty
    // ContactInfoDetails.
    override fun loadFieldsByIds(key: IntArray): ContactInfoDetails = when (key[0]) {
        // Only each section's company id is recognised. The career3_key_company id gives section
        // 3, while career3's job title id gives an empty result.
        R.string.career1_key_company -> getCareerSectionById(1)
        R.string.career2_key_company -> getCareerSectionById(2)
        R.string.career3_key_company -> getCareerSectionById(3)
        R.string.career4_key_company -> getCareerSectionById(4)
        R.string.career5_key_company -> getCareerSectionById(5)
        R.string.career6_key_company -> getCareerSectionById(6)
        R.string.career7_key_company -> getCareerSectionById(7)
        R.string.career8_key_company -> getCareerSectionById(8)
        R.string.career9_key_company -> getCareerSectionById(9)
        R.string.career10_key_company -> getCareerSectionById(10)
        else -> ContactInfoDetails()
    }

    // The same key[0] rule, matched against the institution ids of education sections 1 to 8.
    override fun loadFieldsWithKeys(key: IntArray): ContactInfoDetails = when (key[0]) {
        R.string.edu1_key_institution -> getEducationSection(1)
        R.string.edu2_key_institution -> getEducationSection(2)
        R.string.edu3_key_institution -> getEducationSection(3)
        R.string.edu4_key_institution -> getEducationSection(4)
        R.string.edu5_key_institution -> getEducationSection(5)
        R.string.edu6_key_institution -> getEducationSection(6)
        R.string.edu7_key_institution -> getEducationSection(7)
        R.string.edu8_key_institution -> getEducationSection(8)
        else -> ContactInfoDetails()
    }

    // The same rule, matched against the project title ids of sections 1 to 10.
    override fun loadContactFields(key: IntArray): ContactInfoDetails = when (key[0]) {
        R.string.proj1_key_project_title -> getProjectsSection(1)
        R.string.proj2_key_project_title -> getProjectsSection(2)
        R.string.proj3_key_project_title -> getProjectsSection(3)
        R.string.proj4_key_project_title -> getProjectsSection(4)
        R.string.proj5_key_project_title -> getProjectsSection(5)
        R.string.proj6_key_project_title -> getProjectsSection(6)
        R.string.proj7_key_project_title -> getProjectsSection(7)
        R.string.proj8_key_project_title -> getProjectsSection(8)
        R.string.proj9_key_project_title -> getProjectsSection(9)
        R.string.proj10_key_project_title -> getProjectsSection(10)
        else -> ContactInfoDetails()
    }

    // The same rule, matched against the reference name ids of sections 1 to 4.
    override fun loadFiveFields(key: IntArray): ContactInfoDetails = when (key[0]) {
        R.string.ref1_key_name -> getReferencesSection(1)
        R.string.ref2_key_name -> getReferencesSection(2)
        R.string.ref3_key_name -> getReferencesSection(3)
        R.string.ref4_key_name -> getReferencesSection(4)
        else -> ContactInfoDetails()
    }

    // The same rule; the unnumbered user_named title id selects section 1.
    override fun loadTwoFields(key: IntArray): ContactInfoDetails = when (key[0]) {
        R.string.user_named_key_title -> getUserNamedSection(1)
        R.string.user_named_2_key_title -> getUserNamedSection(2)
        R.string.user_named_3_key_title -> getUserNamedSection(3)
        R.string.user_named_4_key_title -> getUserNamedSection(4)
        R.string.user_named_5_key_title -> getUserNamedSection(5)
        R.string.user_named_6_key_title -> getUserNamedSection(6)
        R.string.user_named_7_key_title -> getUserNamedSection(7)
        R.string.user_named_8_key_title -> getUserNamedSection(8)
        else -> ContactInfoDetails()
    }

    override fun getCareerChosenSection(): ContactInfoDetails {
        val key = CvDataProvider.resolveKey(this, R.string.career_key_chosen_section)
        // Defaults to section 1. A stored number with no matching document map yields an empty
        // ContactInfoDetails.
        return getCareerSectionById(preferences.getInt(key, 1))
    }

    // Each chosen-section reader defaults to 1 and reads the stored number the same way as
    // getCareerChosenSection.
    override fun getEducationChosenSection(): ContactInfoDetails {
        val key = CvDataProvider.resolveKey(this, R.string.education_key_chosen_section)
        return getEducationSection(preferences.getInt(key, 1))
    }

    override fun getProjectsChosenSection(): ContactInfoDetails {
        val key = CvDataProvider.resolveKey(this, R.string.projects_key_chosen_section)
        return getProjectsSection(preferences.getInt(key, 1))
    }

    override fun getReferencesChosenSection(): ContactInfoDetails {
        val key = CvDataProvider.resolveKey(this, R.string.references_key_chosen_section)
        return getReferencesSection(preferences.getInt(key, 1))
    }

    override fun getUserNamedChosenSection(): ContactInfoDetails {
        val key = CvDataProvider.resolveKey(this, R.string.user_named_key_chosen_section)
        return getUserNamedSection(preferences.getInt(key, 1))
    }

    // Section counts come from integer fields in the document through readIntFlag and default to
    // one section each.
    override fun getCareerSaveSections(): Int = readIntFlag(1, "num_career_sections")
    override fun getUserNamedSaveSections(): Int = readIntFlag(1, "num_user_named_sections")
    override fun getReferencesSaveSections(): Int = readIntFlag(1, "num_reference_sections")
    override fun getEducationSaveSections(): Int = readIntFlag(1, "num_education_sections")
    override fun getProjectsSaveSections(): Int = readIntFlag(1, "num_project_sections")

    override fun getJobSearchRadius(): Int? = readJobSearchRadius()
    // A missing or non-string city or title gives "".
    override fun getJobSearchCity(): String = currentUserData?.get("job_search_city") as? String ?: ""
    override fun getJobSearchTitle(): String = currentUserData?.get("job_search_job_title") as? String ?: ""
    override fun getJobSearchCountry(): JobCountry? = readJobSearchCountry()

    override fun getResignationLetter(): ResignationLetter {
        try {
            val data = currentUserData
            val data0 = data?.get("resignation_letter") as? Map<String, Any>
            if (data0 != null) {
                return ResignationLetter(
                    company = data0["resignation_letter_company"] as String? ?: "",
                    jobTitle = data0["resignation_letter_job_title"] as String? ?: "",
                    managerName = data0["resignation_letter_manager_name"] as String? ?: "",
                    userName = data0["resignation_letter_user_name"] as String? ?: "",
                    lastDay = data0["resignation_letter_last_day"] as String? ?: "",
                    tone = ResignationTone.fromStorageValue(data0["resignation_letter_tone"] as String? ?: "")
                )
            }
        } catch (e: Exception) {
            // Return empty data
        }
        return ResignationLetter()
    }

    // First-run flags default to true; flags that record something the user did default to false.
    override fun isInitCvTemplateSaved(): Boolean = readBooleanFlag("user_journey_is_init_template_choice", true)
    override fun isResumeImported(): Boolean = readBooleanFlag("user_journey_has_imported_resume", false)
    override fun isViewCvPaperSizeSelected(): Boolean = readBooleanFlag("cv_page_size_has_been_selected", false)
    override fun isInitResumeSaved(): Boolean = readBooleanFlag("user_journey_is_first_cv_save", true)
    override fun isFirstSession(): Boolean = readBooleanFlag("lifecycle_is_first_session", true)
    override fun isFirstStart(): Boolean = readBooleanFlag("lifecycle_is_first_start", true)
    override fun isInitFirstInputSaved(): Boolean = readBooleanFlag("user_journey_first_input_saved", false)
    override fun isTooltipViewCvShown(): Boolean = readBooleanFlag("tooltip_view_cv_seen", false)
    override fun isProvidedRating(): Boolean = readBooleanFlag("paywall_has_seen_rating_prompt", false)
    // Besides answering callers, this decides remoteCache in applyResultIfCurrent.
    override fun hasPaidForApp(): Boolean = readBooleanFlag("paywall_has_paid_for_app_lifetime", false)
    // Counters default to 0 when absent or not stored as a Long.
    override fun getPaywallsViewedCount(): Int = readIntFlag(0, "paywalls_viewed_count")
    override fun getPaymentWallCount(): Int = readIntFlag(0, "paywall_cv_download_count")
    override fun getAssistantAcceptedRewrites(): Int = readIntFlag(0, "cv_assistant_accepted_rewrites")
    // Null when the field is absent or not a string.
    override fun getHostedCvScreenType(): String? = currentUserData?.get("hosted_cv_screen_type") as? String
    override fun getEmptyText(): String = currentUserData?.get("hosted_cv_file_name") as? String ?: ""

    // The defaults match the fallback below: email and mobile shown, address hidden. A wrongly
    // typed field throws, and all three then use their defaults.
    override fun getDefaultLayoutOptions(): LayoutOptions {
        try {
            val data = currentUserData
            val data0 = data?.get("hosted_cv_contact_visibilities") as? Map<String, Any>
            if (data0 != null) {
                return LayoutOptions(
                    showEmail = data0["hosted_cv_contact_visibilities_email"] as Boolean? ?: true,
                    showMobile = data0["hosted_cv_contact_visibilities_mobile"] as Boolean? ?: true,
                    showAddress = data0["hosted_cv_contact_visibilities_address"] as Boolean? ?: false,
                )
            }
        } catch (e: Exception) {
            // Return default data
        }
        return LayoutOptions(true, true, false)
    }

    // Compares enum names with the stored value exactly, so a non-string or unknown name counts as
    // not selected.
    override fun hasCvLanguageSelected(): Boolean = Language.entries.firstOrNull { it.name == currentUserData?.get("cv_language") } != null
    // 0 is also the ordinal of the first Language entry, so hasCvLanguageSelected separates
    // "unset" from that entry.
    override fun getCvLanguageSelected(): Int = Language.entries.firstOrNull { it.name == currentUserData?.get("cv_language") }?.ordinal ?: 0
    override fun getCvPageSize(): PageSize = readPageSize()
    override fun getCvTemplate(): Palette = readTemplate()
    override fun getCvTemplateColorIndex(): Int = readIntFlag(0, "cv_template_color")
    override fun getNameFontSettings(): FontSizeSettings = readFontSizes()
    // The parser gets null when the field is absent or not a string.
    override fun getCvSectionOrder(): List<*> = SectionOrderParser.parseOrder(currentUserData?.get("cv_section_order") as? String)
    // Both enums need an exact constant name; anything else gives null through readEnum.
    override fun getEmploymentLevel(): EmploymentLevel? =
        readEnum("employment_level") { value -> EmploymentLevel.entries.firstOrNull { it.name == value } }
    override fun getEmploymentStatus(): EmploymentStatus? =
        readEnum("employment_status") { value -> EmploymentStatus.entries.firstOrNull { it.name == value } }

    // Null before the first document, after a reset, for a useCache placeholder, or when the
    // document lacks time_first_seen.
    override fun getDateFirstSeen(): Date? = lastUpdated

    // Resolves the resource id to its key string and checks the groups in the fixed order below.
    // Anything unmatched returns "".
    override fun getStringByKey(key: Int): String {
        val keyString = CvDataProvider.resolveKey(this, key)

        // ContactInfoDetails keys are dispatched by resource id. Other groups are matched by
        // key-string prefix, then by a word in the key.
        if (keyString.startsWith("CVBuilder2_ContactDetails")) {
            // Keys under this prefix other than the five contact ids give "".
            return when (key) {
                R.string.contact_key_name -> getContactInfo().title
                R.string.contact_key_email -> getContactInfo().subtitle
                R.string.contact_key_mobile -> getContactInfo().detail
                R.string.contact_key_address -> getContactInfo().body
                R.string.contact_key_dob -> getContactInfo().extra
                else -> ""
            }
        }
        if (key == R.string.intro_key) {
            return getIntro().title
        }
        if (keyString.startsWith("CVBuilder2_Career_Career")) {
            val string = CvDataProvider.resolveKey(this, key)
            val details = when {
                // Career10 is tested before Career1 because a Career10 key also starts with
                // Career1 and would otherwise read section 1.
                string.startsWith("CVBuilder2_Career_Career10") -> getCareerSectionById(10)
                string.startsWith("CVBuilder2_Career_Career1") -> getCareerSectionById(1)
                string.startsWith("CVBuilder2_Career_Career2") -> getCareerSectionById(2)
                string.startsWith("CVBuilder2_Career_Career3") -> getCareerSectionById(3)
                string.startsWith("CVBuilder2_Career_Career4") -> getCareerSectionById(4)
                string.startsWith("CVBuilder2_Career_Career5") -> getCareerSectionById(5)
                string.startsWith("CVBuilder2_Career_Career6") -> getCareerSectionById(6)
                string.startsWith("CVBuilder2_Career_Career7") -> getCareerSectionById(7)
                string.startsWith("CVBuilder2_Career_Career8") -> getCareerSectionById(8)
                string.startsWith("CVBuilder2_Career_Career9") -> getCareerSectionById(9)
                else -> ContactInfoDetails()
            }
            return when {
                // ContactInfoDetails fields are reused. For career, name is company, email is job
                // title, mobile is intro, and address is description.
                string.contains("Company") -> details.title
                string.contains("JobTitle") -> details.subtitle
                string.contains("Intro") -> details.detail
                string.contains("Description") -> details.body
                string.contains("StartDate") -> details.startDate
                string.contains("EndDate") -> details.endDate
                else -> ""
            }
        }
        // Education numbers run only from 1 to 8, so no prefix here overlaps another.
        if (keyString.startsWith("CVBuilder2_Education_Edu")) {
            val string = CvDataProvider.resolveKey(this, key)
            val details = when {
                string.startsWith("CVBuilder2_Education_Edu1") -> getEducationSection(1)
                string.startsWith("CVBuilder2_Education_Edu2") -> getEducationSection(2)
                string.startsWith("CVBuilder2_Education_Edu3") -> getEducationSection(3)
                string.startsWith("CVBuilder2_Education_Edu4") -> getEducationSection(4)
                string.startsWith("CVBuilder2_Education_Edu5") -> getEducationSection(5)
                string.startsWith("CVBuilder2_Education_Edu6") -> getEducationSection(6)
                string.startsWith("CVBuilder2_Education_Edu7") -> getEducationSection(7)
                string.startsWith("CVBuilder2_Education_Edu8") -> getEducationSection(8)
                else -> ContactInfoDetails()
            }
            return when {
                string.contains("Institution") -> details.title
                string.contains("Qualification") -> details.subtitle
                string.contains("Grade") -> details.detail
                string.contains("Description") -> details.body
                string.contains("StartDate") -> details.startDate
                string.contains("EndDate") -> details.endDate
                else -> ""
            }
        }
        if (key == R.string.key_skills_key) {
            return getSkills().title
        }
        if (keyString.startsWith("CVBuilder2_Projects_Proj")) {
            val string = CvDataProvider.resolveKey(this, key)
            val details = when {
                // Proj10 is tested before Proj1 for the same prefix reason as the career keys.
                string.startsWith("CVBuilder2_Projects_Proj10") -> getProjectsSection(10)
                string.startsWith("CVBuilder2_Projects_Proj1") -> getProjectsSection(1)
                string.startsWith("CVBuilder2_Projects_Proj2") -> getProjectsSection(2)
                string.startsWith("CVBuilder2_Projects_Proj3") -> getProjectsSection(3)
                string.startsWith("CVBuilder2_Projects_Proj4") -> getProjectsSection(4)
                string.startsWith("CVBuilder2_Projects_Proj5") -> getProjectsSection(5)
                string.startsWith("CVBuilder2_Projects_Proj6") -> getProjectsSection(6)
                string.startsWith("CVBuilder2_Projects_Proj7") -> getProjectsSection(7)
                string.startsWith("CVBuilder2_Projects_Proj8") -> getProjectsSection(8)
                string.startsWith("CVBuilder2_Projects_Proj9") -> getProjectsSection(9)
                else -> ContactInfoDetails()
            }
            return when {
                string.contains("ProjectTitle") -> details.title
                // For projects, Description maps to subtitle, which getProjectsSection fills from
                // the description field.
                string.contains("Description") -> details.subtitle
                string.contains("StartDate") -> details.startDate
                string.contains("EndDate") -> details.endDate
                else -> ""
            }
        }
        if (keyString.startsWith("CVBuilder2_UserNamed_")) {
            val string = CvDataProvider.resolveKey(this, key)
            // Any key not starting with a number from 2 to 8 falls through to section 1.
            val details = when {
                string.startsWith("CVBuilder2_UserNamed_2") -> getUserNamedSection(2)
                string.startsWith("CVBuilder2_UserNamed_3") -> getUserNamedSection(3)
                string.startsWith("CVBuilder2_UserNamed_4") -> getUserNamedSection(4)
                string.startsWith("CVBuilder2_UserNamed_5") -> getUserNamedSection(5)
                string.startsWith("CVBuilder2_UserNamed_6") -> getUserNamedSection(6)
                string.startsWith("CVBuilder2_UserNamed_7") -> getUserNamedSection(7)
                string.startsWith("CVBuilder2_UserNamed_8") -> getUserNamedSection(8)
                else -> getUserNamedSection(1)
            }
            return when {
                // Title is tested first, so a key containing both words returns the title.
                string.contains("Title") -> details.title
                string.contains("Details") -> details.subtitle
                else -> ""
            }
        }
        if (key == R.string.interests_key) {
            return getInterests().title
        }
        if (keyString.startsWith("CVBuilder2_References_Ref")) {
            val string = CvDataProvider.resolveKey(this, key)
            val details = when {
                string.startsWith("CVBuilder2_References_Ref1") -> getReferencesSection(1)
                string.startsWith("CVBuilder2_References_Ref2") -> getReferencesSection(2)
                string.startsWith("CVBuilder2_References_Ref3") -> getReferencesSection(3)
                string.startsWith("CVBuilder2_References_Ref4") -> getReferencesSection(4)
                else -> ContactInfoDetails()
            }
            // The first word that matches wins. A key containing JobTitle but not Name gives
            // subtitle, the stored job_title.
            return when {
                string.contains("Name") -> details.title
                string.contains("JobTitle") -> details.subtitle
                string.contains("Company") -> details.detail
                string.contains("Mobile") -> details.body
                string.contains("Email") -> details.extra
                else -> ""
            }
        }
        return ""
    }

    // Builds the map key from the number, for example 4 gives career_section_4. A missing map, or
    // any non-string field inside it, gives an empty ContactInfoDetails.
    override fun getCareerSectionById(number: Int): ContactInfoDetails {
        val key = "career_section_$number"

        try {
            val data = currentUserData
            val data0 = data?.get(key) as? Map<String, Any>
            if (data0 != null) {
                return ContactInfoDetails(
                    title = data0["company"] as String? ?: "",
                    subtitle = data0["job_title"] as String? ?: "",
                    detail = data0["intro"] as String? ?: "",
                    body = data0["description"] as String? ?: "",
                    startDate = data0["start_date"] as String? ?: "",
                    endDate = data0["end_date"] as String? ?: ""
                )
            }
        } catch (e: Exception) {
            // Return empty data
        }
        return ContactInfoDetails()
    }

    // Reads education_section_N with the same rules, putting institution, qualification, grade and
    // description into title, subtitle, detail and body.
    override fun getEducationSection(number: Int): ContactInfoDetails {
        val key = "education_section_$number"

        try {
            val data = currentUserData
            val data0 = data?.get(key) as? Map<String, Any>
            if (data0 != null) {
                return ContactInfoDetails(
                    title = data0["institution"] as String? ?: "",
                    subtitle = data0["qualification"] as String? ?: "",
                    detail = data0["grade"] as String? ?: "",
                    body = data0["description"] as String? ?: "",
                    startDate = data0["start_date"] as String? ?: "",
                    endDate = data0["end_date"] as String? ?: ""
                )
            }
        } catch (e: Exception) {
            // Return empty data
        }
        return ContactInfoDetails()
    }

    // Fills only title, subtitle and the dates; detail, body and extra keep the ContactInfoDetails
    // defaults.
    override fun getProjectsSection(number: Int): ContactInfoDetails {
        val key = "project_section_$number"

        try {
            val data = currentUserData
            val data0 = data?.get(key) as? Map<String, Any>
            if (data0 != null) {
                return ContactInfoDetails(
                    title = data0["title"] as String? ?: "",
                    subtitle = data0["description"] as String? ?: "",
                    startDate = data0["start_date"] as String? ?: "",
                    endDate = data0["end_date"] as String? ?: ""
                )
            }
        } catch (e: Exception) {
            // Return empty data
        }
        return ContactInfoDetails()
    }

    // Reference fields go to title, subtitle, detail, body and extra in the order getStringByKey
    // expects.
    override fun getReferencesSection(number: Int): ContactInfoDetails {
        val key = "reference_section_$number"

        try {
            val data = currentUserData
            val data0 = data?.get(key) as? Map<String, Any>
            if (data0 != null) {
                return ContactInfoDetails(
                    title = data0["name"] as String? ?: "",
                    subtitle = data0["job_title"] as String? ?: "",
                    detail = data0["company"] as String? ?: "",
                    body = data0["mobile"] as String? ?: "",
                    extra = data0["email"] as String? ?: ""
                )
            }
        } catch (e: Exception) {
            // Return empty data
        }
        return ContactInfoDetails()
    }

    // Only title and subtitle are filled; subtitle holds the section's description field.
    override fun getUserNamedSection(number: Int): ContactInfoDetails {
        val key = "user_named_section_$number"

        try {
            val data = currentUserData
            val data0 = data?.get(key) as? Map<String, Any>
            if (data0 != null) {
                return ContactInfoDetails(
                    title = data0["title"] as String? ?: "",
                    subtitle = data0["description"] as String? ?: ""
                )
            }
        } catch (e: Exception) {
            // Return empty data
        }
        return ContactInfoDetails()
    }

    // Only a stored Boolean counts. A string "true" or a number yields the given default.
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

    // The default comes first in the arguments. Only a Long is accepted, so a Double such as 3.0
    // gives the default. toInt keeps the low 32 bits, so values beyond the Int range wrap.
    private fun readIntFlag(value: Int, key: String): Int {
        try {
            val data = currentUserData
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

        // Numbers are truncated (2.9 gives 2) and strings are parsed ("25" gives 25, "25km" gives
        // null). Other types are reported and give null. Results of zero or below then become
        // null.
        return when (radius) {
            is Number -> radius.toInt()
            is String -> radius.toIntOrNull()
            else -> {
                ErrorReporter2.reportUnexpectedFailure(
                    "LoadFirestoreService.loadJobSearchRadius",
                    "invalid_radius_type",
                    mapOf("valueType" to radius.javaClass.simpleName),
                )

                null
            }
        }?.takeIf { it > 0 }
    }

    private fun readJobSearchCountry(): JobCountry? {
        // A missing or non-string value gives null without any report; a blank string also gives
        // null without one.
        val value = currentUserData?.get("job_search_country") as? String ?: return null
        return if (value.isBlank()) {
            null
        } else {
            try {
                // valueOf needs the exact constant name, case included. Any other value is
                // reported with the value and gives null.
                JobCountry.valueOf(value)
            } catch (e: Exception) {
                ErrorReporter2.recordUnexpectedWithDefaults(
                    "LoadFirestoreService.loadJobSearchCountry",
                    "invalid_country_name",
                    e,
                    mapOf("value" to value),
                    0,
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
                // An unknown name falls back to A4, the same as a missing field.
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
                // An unknown template name falls back to BlueClassic, the same as a missing field.
                return runCatching { Palette.valueOf(data0) }.getOrNull() ?: Palette.BlueClassic
            }
        } catch (e: Exception) {
            // Return default value
        }
        return Palette.BlueClassic
    }

    private fun readFontSizes(): FontSizeSettings {
        // Without a settings map, the FontSizeSettings defaults are used. Inside the map, each
        // size accepts any Number: a Long 12 gives 12f, and a missing or non-number entry uses 24,
        // 14, 11 or 30.
        val data = currentUserData?.get("cv_settings") as? Map<String, Any> ?: return FontSizeSettings()

        return FontSizeSettings(
            nameFontSize = (data["cv_settings_name_font_size"] as? Number)?.toFloat() ?: 24f,
            titleFontSize = (data["cv_settings_title_font_size"] as? Number)?.toFloat() ?: 14f,
            normalFontSize = (data["cv_settings_normal_font_size"] as? Number)?.toFloat() ?: 11f,
            marginSize = (data["cv_settings_margin_size"] as? Number)?.toFloat() ?: 30f
        )
    }

    // A missing or non-string value, or an exception thrown by valueOf, gives null.
    private fun <T> readEnum(key: String, valueOf: (String) -> T?): T? {
        return try {
            val value = currentUserData?.get(key) as? String
            if (value != null) valueOf(value) else null
        } catch (e: Exception) {
            null
        }
    }

}

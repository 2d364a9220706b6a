/*
 * Keeps two stores side by side, both filled from preferences when the model is built. A
 * MutableStateFlow of ContactInfoViewState holds visibility flags, the photo, and sheet and
 * delete-dialog state, and one Compose MutableState holds each text field. A text edit rewrites
 * its whole group in preferences: the five contact fields as one ContactInfoDetails, and LinkedIn
 * with the eight custom strings as one ContactDetails. Visibility changes write their preference,
 * then patch the flow through updateState. reload, currentDraft and restoredDraft carry the shown
 * values across screen recreation, matched by CV id.
 */
package unnamed

import android.content.Context
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SnapshotStateKt.mutableStateOf
import androidx.lifecycle.ViewModel
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import mivirio.cvbuilder.AppServices

/**
 * The contact-details editor: the fields the CV's contact block shows, which of them are visible,
 * and the photo. Each edit is saved to the CV preferences at once (name, email, mobile, address and
 * date of birth as the contact info; LinkedIn and the custom fields as the extra contact info).
 */
class ContactInfoViewModel : ViewModel() {
    /**
     * A computed getter that goes through AppServices on each use, so the state initializer below
     * can call it before any later field is set.
     */
    private val repositories: AppRepository get() = AppServices.fetchRequest.repositories

    @JvmField
    val state = MutableStateFlow(loadState())
    val uiStateFlow: StateFlow<ContactInfoViewState> = state.asStateFlow()

    /** Set once the user changed the photo's visibility; photo updates then keep their choice. */
    var photoTouched = false

    /**
     * Read once at construction. The MutableStates below copy from info and extra, so these two
     * must stay declared above them.
     */
    private val info = repositories.getPreferences().getContactInfo()
    private val extra = repositories.getPreferences().getContactCustomFields()

    /**
     * Each contact field maps to one ContactInfoDetails slot: name to title, email to subtitle,
     * mobile to detail, address to body, and date of birth to extra. saveContactInfo writes them
     * back in the same positions.
     */
    val name: MutableState<String?> = mutableStateOf(info.title)
    val email: MutableState<String?> = mutableStateOf(info.subtitle)
    val mobile: MutableState<String?> = mutableStateOf(info.detail)
    val address: MutableState<String?> = mutableStateOf(info.body)
    val dateOfBirth: MutableState<String?> = mutableStateOf(info.extra)
    val linkedIn: MutableState<String?> = mutableStateOf(extra.linkedIn)
    val customValue1: MutableState<String?> = mutableStateOf(extra.customValue1)
    val customValue2: MutableState<String?> = mutableStateOf(extra.customValue2)
    private val customValue3State: MutableState<String?> = mutableStateOf(extra.customValue3)
    private val customValue4State: MutableState<String?> = mutableStateOf(extra.customValue4)
    val customLabel1: MutableState<String?> = mutableStateOf(extra.customTitle1)
    val customLabel2: MutableState<String?> = mutableStateOf(extra.customTitle2)
    val customLabel3: MutableState<String?> = mutableStateOf(extra.customTitle3)
    private val customLabel4State: MutableState<String?> = mutableStateOf(extra.customTitle4)

    fun customValue3(): String? = customValue3State.value

    fun customValue4(): String? = customValue4State.value

    fun customLabel4(): String? = customLabel4State.value

    private fun loadState(): ContactInfoViewState {
        val prefs = repositories.getPreferences()
        // A missing cache file gives a null photo and a lastModified of 0.
        val photo = prefs.cacheFile()
        return ContactInfoViewState(
            false, true, if (photo.exists()) photo else null, photo.lastModified(), prefs.isBooleanTrue(),
            prefs.addressVisible(), prefs.dateOfBirthVisible(), prefs.linkedInVisible(), prefs.custom1Visible(),
            prefs.custom2Visible(), prefs.custom3Visible(), prefs.custom4Visible(), false, null, false,
        )
    }

    /**
     * A compare-and-set retry: if another update lands between the read and the set, transform
     * runs again on the newer state, so no update is lost. Because transform may run more than
     * once, it must have no side effects.
     */
    private fun updateState(transform: (ContactInfoViewState) -> ContactInfoViewState) {
        while (true) {
            val current = state.value
            if (state.compareAndSet(current, transform(current))) return
        }
    }

    private fun saveContactInfo() {
        // Null fields are saved as empty strings, so a cleared field and one never set are stored
        // alike.
        repositories.getPreferenceWriter().saveContactInfo(
            ContactInfoDetails(name.value ?: "", email.value ?: "", mobile.value ?: "", address.value ?: "", dateOfBirth.value ?: "")
        )
    }

    private fun saveExtraContactInfo() {
        // All nine extra values are written together, so editing one rewrites the others from
        // their current MutableStates.
        repositories.getPreferenceWriter().saveExtraContactInfo(
            ContactDetails(
                linkedIn.value ?: "", customLabel1.value ?: "", customLabel2.value ?: "", customLabel3.value ?: "",
                customLabel4State.value ?: "", customValue1.value ?: "", customValue2.value ?: "",
                customValue3State.value ?: "", customValue4State.value ?: "",
            )
        )
    }

    fun updateName(value: String) {
        // Each edit saves at once, so typing 'Ann' letter by letter writes the contact info three
        // times.
        name.value = value
        saveContactInfo()
    }

    fun updateEmail(value: String) {
        email.value = value
        saveContactInfo()
    }

    fun updateMobile(value: String) {
        mobile.value = value
        saveContactInfo()
    }

    fun updateAddress(value: String) {
        address.value = value
        saveContactInfo()
    }

    fun updateDateOfBirth(value: String) {
        dateOfBirth.value = value
        saveContactInfo()
    }

    fun updateLinkedIn(value: String) {
        linkedIn.value = value
        saveExtraContactInfo()
    }

    fun updateCustomValue1(value: String) {
        customValue1.value = value
        saveExtraContactInfo()
    }

    fun updateCustomValue2(value: String) {
        customValue2.value = value
        saveExtraContactInfo()
    }

    fun updateCustomValue3(value: String) {
        customValue3State.value = value
        saveExtraContactInfo()
    }

    fun updateCustomValue4(value: String) {
        customValue4State.value = value
        saveExtraContactInfo()
    }

    fun updateBottomSheetType(type: BottomSheetType?) {
        // Null closes the sheet and a type opens it. ContactSheetContent passes null after each
        // switch, and ContactFormContent passes FIELDS.
        updateState { ContactInfoViewState.copyWith(it, false, null, 0L, false, false, false, false, false, false, false, false, false, type, false, 24575) }
    }

    /** Asks for confirmation before the contact details are deleted. */
    fun onTapDeleteContactInfo() {
        updateState { ContactInfoViewState.copyWith(it, false, null, 0L, false, false, false, false, false, false, false, false, true, null, false, 28671) }
    }

    fun dismissDeleteDialog() {
        updateState { ContactInfoViewState.copyWith(it, false, null, 0L, false, false, false, false, false, false, false, false, false, null, false, 28671) }
    }

    fun updateAddressVisibility(visible: Boolean) {
        // The preference is written before the flow changes, so a loadState right after sees the
        // same flag.
        repositories.getPreferenceWriter().setAddressVisibility(visible)
        updateState { ContactInfoViewState.copyWith(it, false, null, 0L, false, visible, false, false, false, false, false, false, false, null, false, 32735) }
    }

    fun updateDateOfBirthVisibility(visible: Boolean) {
        repositories.getPreferenceWriter().setDateOfBirthVisibility(visible)
        updateState { ContactInfoViewState.copyWith(it, false, null, 0L, false, false, visible, false, false, false, false, false, false, null, false, 32703) }
    }

    fun updateLinkedInVisibility(visible: Boolean) {
        repositories.getPreferenceWriter().setLinkedInVisibility(visible)
        updateState { ContactInfoViewState.copyWith(it, false, null, 0L, false, false, false, visible, false, false, false, false, false, null, false, 32639) }
    }

    fun updatePhotoVisible(visible: Boolean) {
        // Never reset once set, so for this model's life applyCroppedPhoto keeps the user's choice
        // instead of turning the photo on.
        photoTouched = true
        repositories.getPreferenceWriter().setPhotoVisibility(visible)
        updateState { ContactInfoViewState.copyWith(it, false, null, 0L, visible, false, false, false, false, false, false, false, false, null, false, 32751) }
    }

    /**
     * Custom field [index] (1 to 4) gets [title] as its label (null keeps the current one) and is
     * shown or hidden.
     */
    fun updateCustomField(index: Int, title: String?, visible: Boolean) {
        val writer = repositories.getPreferenceWriter()
        // 1 to 3 pick their own field, and any other index, whether 4, 0 or 7, goes to field 4.
        when (index) {
            1 -> { if (title != null) customLabel1.value = title; writer.setCustomVisibility1(visible) }
            2 -> { if (title != null) customLabel2.value = title; writer.setCustomVisibility2(visible) }
            3 -> { if (title != null) customLabel3.value = title; writer.setCustomVisibility3(visible) }
            else -> { if (title != null) customLabel4State.value = title; writer.setCustomVisibility4(visible) }
        }
        // Extras are rewritten only when a label changed, because visibility alone is saved by the
        // setter above.
        if (title != null) saveExtraContactInfo()
        updateState {
            // Only the flag at the given index can be true, and the mask is 32767 with bit 7 +
            // index cleared. Index 1 gives 32767 xor 256 = 32511, and index 4 gives 32767 xor 2048
            // = 30719.
            ContactInfoViewState.copyWith(it, false, null, 0L, false, false, false, false, index == 1 && visible, index == 2 && visible,
                index == 3 && visible, index == 4 && visible, false, null, false, 32767 xor (1 shl (7 + index)))
        }
    }

    /** Writes every field to the CV; [finished] is set when the user leaves the screen with Continue. */
    fun save(context: Context, finished: Boolean) {
        // Writes both groups from the current MutableStates, even if nothing changed since the
        // last edit.
        saveContactInfo()
        saveExtraContactInfo()
    }

    /** Removes the CV photo; the state then shows none, and the photo switch is off for the next pick. */
    fun deletePhoto() {
        // The file is deleted first, so a later loadState finds none and reports a null photo.
        repositories.getPreferenceWriter().deleteProfilePicture()
        repositories.getPreferenceWriter().setPhotoVisibility(false)
        updateState { ContactInfoViewState.copyWith(it, false, null, 0L, false, false, false, false, false, false, false, false, false, null, false, 32747) }
    }

    /** Empties every contact field, hides the optional ones and closes the delete confirmation. */
    fun deleteContactInfo() {
        // Labels are emptied too, so the form falls back to numbered labels such as custom field
        // 1.
        for (field in listOf(name, email, mobile, address, dateOfBirth, linkedIn, customValue1, customValue2, customValue3State, customValue4State,
            customLabel1, customLabel2, customLabel3, customLabel4State)) {
            field.value = ""
        }
        // Saved after clearing, so preferences hold empty strings instead of the old values.
        saveContactInfo()
        saveExtraContactInfo()
        val writer = repositories.getPreferenceWriter()
        // Each preference is written directly and the flow is patched once below, instead of going
        // through the per-field update methods.
        writer.setAddressVisibility(false)
        writer.setDateOfBirthVisibility(false)
        writer.setLinkedInVisibility(false)
        writer.setCustomVisibility1(false)
        writer.setCustomVisibility2(false)
        writer.setCustomVisibility3(false)
        writer.setCustomVisibility4(false)
        updateState { ContactInfoViewState.copyWith(it, false, null, 0L, false, false, false, false, false, false, false, false, false, null, false, 24607) }
    }

    /** The CV the shown fields belong to; null before the first load. */
    @JvmField
    var resumeId: String? = null

    /** A draft kept across the screen's recreation, laid over the next load of the same CV. */
    @JvmField
    var restoredDraft: ContactDraft? = null

    /** The CV whose fields were loaded last. */
    @JvmField
    var loadedResumeId: String? = null

    @JvmField
    var loadJob: Job? = null

    /** The photo as it was before a crop started; a cancelled crop rolls back to it. */
    @JvmField
    var pendingPhoto: PhotoSnapshot? = null

    /** Opens the photo picker of the screen shown (ContactInfoFragment, request 100); null while none is. */
    @JvmField
    var photoPicker: (() -> Unit)? = null

    /**
     * One per view model: reload takes the current CV id from it, and applyCroppedPhoto takes its
     * photo store.
     */
    private val session = EditorSession()

    fun getSession(): EditorSession = session

    /**
     * A when over the enum used as a value must cover every entry, so a new ContactField does not
     * compile until it is mapped here.
     */
    private fun fieldState(field: ContactField): MutableState<String?> = when (field) {
        ContactField.NAME -> name
        ContactField.EMAIL -> email
        ContactField.MOBILE -> mobile
        ContactField.ADDRESS -> address
        ContactField.DATE_OF_BIRTH -> dateOfBirth
        ContactField.LINKED_IN -> linkedIn
        ContactField.CUSTOM_LABEL_1 -> customLabel1
        ContactField.CUSTOM_LABEL_2 -> customLabel2
        ContactField.CUSTOM_LABEL_3 -> customLabel3
        ContactField.CUSTOM_LABEL_4 -> customLabel4State
        ContactField.CUSTOM_VALUE_1 -> customValue1
        ContactField.CUSTOM_VALUE_2 -> customValue2
        ContactField.CUSTOM_VALUE_3 -> customValue3State
        ContactField.CUSTOM_VALUE_4 -> customValue4State
    }

    /** The fields as the CV has them saved, by ContactField name. */
    private fun savedValues(): Map<String, String?> {
        // Read fresh from preferences on each call, unlike info and extra, which were read at
        // construction.
        val info = repositories.getPreferences().getContactInfo()
        val extra = repositories.getPreferences().getContactCustomFields()
        return mapOf(
            ContactField.NAME.name to info.title, ContactField.EMAIL.name to info.subtitle, ContactField.MOBILE.name to info.detail,
            ContactField.ADDRESS.name to info.body, ContactField.DATE_OF_BIRTH.name to info.extra, ContactField.LINKED_IN.name to extra.linkedIn,
            ContactField.CUSTOM_LABEL_1.name to extra.customTitle1, ContactField.CUSTOM_LABEL_2.name to extra.customTitle2,
            ContactField.CUSTOM_LABEL_3.name to extra.customTitle3, ContactField.CUSTOM_LABEL_4.name to extra.customTitle4,
            ContactField.CUSTOM_VALUE_1.name to extra.customValue1, ContactField.CUSTOM_VALUE_2.name to extra.customValue2,
            ContactField.CUSTOM_VALUE_3.name to extra.customValue3, ContactField.CUSTOM_VALUE_4.name to extra.customValue4,
        )
    }

    /** The current CV's contact details read again; a restored draft of the same CV is laid over them and saved. */
    fun reload() {
        val saved = savedValues()
        // Saved values are set first, so a missing or mismatched draft still leaves the screen
        // showing preferences. A key absent from the map sets null.
        for (field in ContactField.entries) fieldState(field).value = saved[field.name]
        state.value = loadState()
        val id = session.resumes.currentId()
        val draft = restoredDraft
        // Cleared before use, so a draft is applied at most once even if reload runs again.
        restoredDraft = null
        // A draft kept for CV 'a' is dropped when CV 'b' is current, which leaves b's saved values
        // in place.
        if (draft != null && draft.resumeId == id) {
            for (field in ContactField.entries) fieldState(field).value = draft.values[field.name]
            saveContactInfo()
            saveExtraContactInfo()
            // These methods write preferences and patch the flow, so the draft's flags override
            // what loadState just read.
            updateAddressVisibility(draft.addressVisible)
            updateDateOfBirthVisibility(draft.dobVisible)
            updateLinkedInVisibility(draft.linkedInVisible)
            // A null title keeps the labels just restored from the draft.
            updateCustomField(1, null, draft.custom1Visible)
            updateCustomField(2, null, draft.custom2Visible)
            updateCustomField(3, null, draft.custom3Visible)
            updateCustomField(4, null, draft.custom4Visible)
        }
        // Set last, so currentDraft returns null until a first reload completes.
        resumeId = id
        loadedResumeId = id
    }

    /** The fields as shown now, for the fragment to keep across recreation; null before the first load. */
    fun currentDraft(): ContactDraft? {
        val id = resumeId ?: return null
        val values = ContactField.entries.associate { it.name to fieldState(it).value }
        val saved = savedValues()
        val shown = state.value
        // The last argument lists the fields whose shown value differs from preferences. For
        // example, editing only email gives {EMAIL}, and null against null counts as equal.
        return ContactDraft(
            id, values, saved, shown.fieldAddressVisible, shown.fieldDobVisible, shown.fieldLinkedInVisible, shown.fieldCustom1Visible,
            shown.fieldCustom2Visible, shown.fieldCustom3Visible, shown.fieldCustom4Visible,
            ContactField.entries.filter { values[it.name] != saved[it.name] }.toSet(),
        )
    }

    /** The cropped photo is the CV photo now: shown (unless the user chose otherwise) and saved. */
    fun applyCroppedPhoto() {
        // The session's photo store is told of the replacement before the cache file is read for
        // display.
        session.photoStoreProvider().replaced()
        val photo = repositories.getPreferences().cacheFile()
        // Visibility is turned on only if the user never set it; once photoTouched is true, their
        // choice stands.
        if (!photoTouched) repositories.getPreferenceWriter().setPhotoVisibility(true)
        updateState {
            ContactInfoViewState.copyWith(it, false, photo, photo.lastModified(), true, false, false, false, false, false, false, false, false,
                null, false, if (photoTouched) 32755 else 32739)
        }
        repositories.getPreferenceWriter().saveCvPhoto(null, false)
    }

    /** Where the photo can come from: the CV's own photo file, or the signed-in account's avatar. */
    fun services(): Services = Services(repositories)

    /**
     * A new instance on each services() call, holding the repository for the file check and a
     * fresh Account.
     */
    class Services(private val repositories: AppRepository) {
        @JvmField
        val account = Account()

        fun profile(): Profile = Profile(repositories)
    }

    class Profile(private val repositories: AppRepository) {
        /**
         * Checks the file on each call, so the answer follows deletePhoto and new crops.
         */
        fun hasPhoto(): Boolean = repositories.getPreferences().cacheFile().exists()
    }

    class Account {
        fun user(): User = User()
    }

    class User {
        /** The sign-in stand-in's users carry no profile photo. */
        fun hasAvatar(): Boolean = false
    }
}

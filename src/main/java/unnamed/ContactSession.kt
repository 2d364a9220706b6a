/*
 * Holds the contact editor's session objects, the coroutine bodies the contact screen starts, and
 * its Compose content. EditorSession owns a ResumeStore and a single, lazily made PhotoStore whose
 * file is looked up through that ResumeStore each time it is needed. PhotoStore copies the photo's
 * bytes in snapshot, then either restores them in rollback or drops them in replaced, and both
 * raise the version. ContactDraft rebuilds the screen's unsaved fields from a Bundle keyed by
 * ContactField names. ContactInfoContent hands that draft to the view model once per fragment, and
 * ReloadContactTask sets it before reloading.
 */
package unnamed

import android.content.Intent
import android.os.Bundle
import androidx.compose.runtime.Composer
import kotlinx.coroutines.CoroutineScope
import kotlin.ByteArray
import kotlin.coroutines.Continuation
import java.io.File
import mivirio.cvbuilder.AppServices
import mivirio.cvbuilder.R

/** The contact screen's editing session: the screen shown, the CV edited and its photo store. */
class EditorSession {
    /** The editor screen shown now. */
    var title: String? = null

    @JvmField
    val resumes = ResumeStore()

    /**
     * Made the first time photoStoreProvider is called, and the same instance is returned after
     * that. Its file lambda asks resumes for a fresh PhotoFiles on every call, so the path is
     * resolved when used, not when built.
     */
    private val photoStore by lazy { PhotoStore { resumes.photoFiles().photoFile() } }

    @JvmField
    val photoStoreProvider: () -> PhotoStore = { photoStore }
}

/** The CVs of the library: the one edited now and its photo files. */
class ResumeStore {
    /**
     * Read from AppServices on each call and never cached here, so it follows a change of the
     * active CV at once.
     */
    fun currentId(): String = AppServices.getLogger().getActiveResumeId()

    /**
     * PhotoFiles holds no state, so each call returns a new but equivalent instance.
     */
    fun photoFiles(): PhotoFiles = PhotoFiles()
}

/** The CV photo on this device, and the file the cropper writes (the same file). */
class PhotoFiles {
    /**
     * Both paths are in the app's private files directory, named by string resources, and are
     * rebuilt on every call.
     */
    fun photoFile(): File = File(ProfileSettingsSink.appContext().filesDir, ProfileSettingsSink.appContext().getString(R.string.file_name_add_photo))

    fun cropFile(): File = File(ProfileSettingsSink.appContext().filesDir, ProfileSettingsSink.appContext().getString(R.string.cropped_image_filename))
}

/** Which photo file, as last written. */
data class PhotoKey(val path: String, val lastModified: Long)

/** The photo store as it was at snapshot time. */
class PhotoSnapshot(@JvmField val version: Int, @JvmField val key: PhotoKey)

/**
 * The CV photo file with a version counted up on every change. A snapshot keeps the photo's bytes so
 * that rollback can put them back (a cancelled crop).
 */
class PhotoStore(private val photoFile: () -> File) {
    /**
     * snapshot, rollback and replaced all take this lock, so saved and version always change
     * together.
     */
    @JvmField
    val lock = Any()

    /**
     * Raised by every rollback and replaced call. A caller holding a snapshot taken at version 3
     * sees 4 after either call and knows the photo changed since.
     */
    @JvmField
    var version = 0

    /**
     * Bytes from the last snapshot. Null when no photo existed then, or when the backup was
     * already used or dropped.
     */
    private var saved: ByteArray? = null

    /**
     * Builds a new key on each call. File.lastModified gives 0 for a missing file, so a deleted
     * photo and a later one give different keys.
     */
    @JvmField
    val currentKey: () -> PhotoKey = { PhotoKey(photoFile().path, photoFile().lastModified()) }

    fun snapshot(): PhotoSnapshot = synchronized(lock) {
        val file = photoFile()
        // A missing file is remembered as null, so rollback deletes any photo written after the
        // snapshot and restores the no-photo state.
        saved = if (file.exists()) file.readBytes() else null
        // Taking a snapshot does not raise the version; only rollback and replaced change it.
        PhotoSnapshot(version, currentKey())
    }

    fun rollback() = synchronized(lock) {
        val bytes = saved
        if (bytes == null) photoFile().delete() else photoFile().writeBytes(bytes)
        // Cleared after restoring so the bytes are not held in memory. The version bump tells
        // holders of the old snapshot that it has been used.
        saved = null
        version++
    }

    /** A new photo was written: the snapshot no longer applies. */
    fun replaced() = synchronized(lock) {
        saved = null
        version++
    }
}

/** The contact screen's fields, by the names a draft keeps them under. */
enum class ContactField {
    /**
     * The constant names are the Bundle keys of a saved draft. Renaming one makes old drafts read
     * back null for that field, and a renamed name in replacedFields makes valueOf throw.
     */
    NAME, EMAIL, MOBILE, ADDRESS, DATE_OF_BIRTH, LINKED_IN,
    CUSTOM_LABEL_1, CUSTOM_LABEL_2, CUSTOM_LABEL_3, CUSTOM_LABEL_4,
    CUSTOM_VALUE_1, CUSTOM_VALUE_2, CUSTOM_VALUE_3, CUSTOM_VALUE_4,
}

/**
 * The contact screen's fields of one CV as the user left them (values by ContactField name), the
 * values saved in the CV, the shown optional fields and the fields whose value differs from the saved one.
 */
class ContactDraft(
    @JvmField val resumeId: String?, @JvmField val values: Map<String, String?>, @JvmField val savedValues: Map<String, String?>?,
    @JvmField val addressVisible: Boolean, @JvmField val dobVisible: Boolean, @JvmField val linkedInVisible: Boolean,
    @JvmField val custom1Visible: Boolean, @JvmField val custom2Visible: Boolean, @JvmField val custom3Visible: Boolean,
    @JvmField val custom4Visible: Boolean, @JvmField val replacedFields: Set<ContactField>,
) {
    companion object {
        /** The draft ContactInfoFragment.onSaveInstanceState wrote; null for none. */
        @JvmStatic
        fun fromBundle(bundle: Bundle?): ContactDraft? {
            // No saved state gives no draft, not an empty one.
            if (bundle == null) return null
            // Every field gets an entry, and a key missing from the bundle maps to null.
            val values = ContactField.entries.associate { it.name to bundle.getString(it.name) }
            // A missing savedValues bundle gives a null map, which is not the same as a map of
            // nulls.
            val saved = bundle.getBundle("savedValues")?.let { s -> ContactField.entries.associate { it.name to s.getString(it.name) } }
            // A missing list gives an empty set; an unknown name throws IllegalArgumentException.
            val replaced = bundle.getStringArrayList("replacedFields").orEmpty().map { ContactField.valueOf(it) }.toSet()
            // Visibility flags missing from the bundle read as false.
            return ContactDraft(
                bundle.getString("resumeId"), values, saved, bundle.getBoolean("fieldAddressVisible"), bundle.getBoolean("fieldDobVisible"),
                bundle.getBoolean("fieldLinkedInVisible"), bundle.getBoolean("fieldCustom1Visible"), bundle.getBoolean("fieldCustom2Visible"),
                bundle.getBoolean("fieldCustom3Visible"), bundle.getBoolean("fieldCustom4Visible"), replaced,
            )
        }
    }
}

/**
 * Writes a value map, such as a draft's values or savedValues, into a Bundle under the same keys
 * that ContactDraft.fromBundle reads.
 */
object Bundles {
    @JvmStatic
    fun toBundle(values: Map<String, String?>): Bundle {
        val bundle = Bundle()
        // A null value is stored as a null entry, and getString reads it back as null, the same as
        // a missing key.
        for ((key, value) in values) bundle.putString(key, value)
        return bundle
    }
}

/** Loads the CV's contact details into the screen (ContactInfoFragment.onResume). */
class LoadContactTask(private val viewModel: ContactInfoViewModel, private val context: android.content.Context, completion: Continuation<*>?, private val kind: Int) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.reload()
    }
}

/** Loads again once another CV is the current one; the draft is laid over it if it belongs to that CV. */
class ReloadContactTask(private val viewModel: ContactInfoViewModel, private val draft: ContactDraft?, completion: Continuation<*>?, extra: Any?) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // The draft is set before reload so that reload finds it. A null draft leaves any draft
        // the view model already holds in place.
        if (draft != null) viewModel.restoredDraft = draft
        viewModel.reload()
    }
}

/** Takes the cropped photo as the CV photo. */
class CropResultTask(private val viewModel: ContactInfoViewModel, completion: Continuation<*>?, private val kind: Int) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.applyCroppedPhoto()
    }
}

/**
 * ContactInfoFragment's content: the contact screen. A draft kept across recreation is handed to the
 * view model first (wasRestored: done), and the fragment opens the photo picker for it (request 100,
 * ContactInfoFragment.onActivityResult); close goes back, and the fragment keeps nothing of the state.
 */
class ContactInfoContent(private val fragment: ContactInfoFragment, private val kind: Int) : (Composer, Int) -> Unit {
    /**
     * Runs on every composition, so the picker lambda is set again each time and always points at
     * the current fragment.
     */
    override fun invoke(composer: Composer, changed: Int) {
        val viewModel = fragment.getViewModel()
        viewModel.photoPicker = { fragment.startActivityForResult(Intent(Intent.ACTION_GET_CONTENT).setType("image/*"), 100) }
        // wasRestored lives on the fragment, so the draft is handed over once per fragment
        // instance, not on every recomposition.
        if (!fragment.wasRestored) {
            fragment.wasRestored = true
            // The draft is passed only to a view model with no draft and no loaded CV, so a view
            // model that survived recreation keeps its own state.
            if (viewModel.restoredDraft == null && viewModel.resumeId == null) viewModel.restoredDraft = ContactDraft.fromBundle(fragment.contactDraft)
        }
        // The third callback ignores its argument.
        ChaChaCipher.contactInfoScreen(viewModel, { fragment.requireActivity().onBackPressedDispatcher.onBackPressed() }, { _: Any? -> }, composer, 0)
    }
}

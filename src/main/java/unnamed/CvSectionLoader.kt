package unnamed

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import androidx.core.graphics.drawable.toBitmap
import java.io.File
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import mivirio.cvbuilder.AppServices
import mivirio.cvbuilder.MyApplication
import mivirio.cvbuilder.R
import mivirio.cvbuilder.enums.MenuType

class CvSectionLoader(
    val dispatcher: CoroutineDispatcher = Dispatchers.IO
) {
    private val appContext = MyApplication.companion.appContext
    val repository: CvMenuController by lazy { AppServices.fetchRequest }

    private val cvCache = PdfPageRenderer()

    suspend fun loadSections(): RenderData {
        // The reader's saved-section counts and 1-based section getters give each list.
        val cv = repository.repositories.getPreferences()
        val contact = cv.getContactInfo()
        val personalInfo = cv.getContactCustomFields()
        val intro = cv.getIntro()
        val experience = (1..cv.getCareerSaveSections()).map { cv.getCareerSectionById(it) }
        val education = (1..cv.getEducationSaveSections()).map { cv.getEducationSection(it) }
        val skills = cv.getSkills()
        val languages = (1..cv.getProjectsSaveSections()).map { cv.getProjectsSection(it) }
        val certificates = (1..cv.getUserNamedSaveSections()).map { cv.getUserNamedSection(it) }
        val interests = cv.getInterests()
        val references = (1..cv.getReferencesSaveSections()).map { cv.getReferencesSection(it) }
        // Arguments are positional and must follow the RenderData constructor order.
        return RenderData(
            contact,
            personalInfo,
            intro,
            experience,
            education,
            skills,
            languages,
            certificates,
            interests,
            references
        )
    }

    suspend fun loadProfileData(
        showDatesExperience: Boolean,
        showDatesEducation: Boolean,
        showDatesCertifications: Boolean
    ): RenderRequest {
        val configObj = createProfileInfo(
            showDatesExperience,
            showDatesEducation,
            showDatesCertifications
        )

        var bitmapPhoto: Bitmap?
        if (!configObj.template.hasPhoto()) {
            bitmapPhoto = null
        } else {
            // Repositories must be loaded before the photo is read.
            // A signed-in user's suite waits for their Firestore document.
            if (!repository.repositories.isReady()) {
                (repository.repositories.getPreferences() as? CvFirestoreRepository)?.awaitRemoteCache()
            }
            // The photo is always read on IO, regardless of the injected dispatcher.
            bitmapPhoto = withContext(Dispatchers.IO) { BitmapFactory.decodeFile(repository.repositories.getPreferences().cacheFile().path) }
            if (bitmapPhoto == null) {
                // Fall back to the default photo, tinted to contrast with the template
                val theme = configObj.template
                val base = appContext.getDrawable(R.drawable.photo_default_cv)
                // If the default drawable is missing, the photo stays null.
                if (base != null) {
                    base.setTint(if (theme.isLight()) Color.BLACK else Color.WHITE)
                    // The bitmap takes the drawable's intrinsic size.
                    bitmapPhoto = base.toBitmap()
                }
            }
        }
        val data = loadSections()
        // The saved order is read after the sections, from the same CV. The CV stores no removed
        // sections: one the saved order does not name (filled after the order was saved) follows
        // the named ones, as the reorder screen lists it.
        val order = repository.repositories.getPreferences().getCvSectionOrder().map { it.toString() }
        val removedItemIds = emptySet<String>()

        return RenderRequest(
            configObj,
            data,
            removedItemIds,
            bitmapPhoto,
            order
        )
    }

    fun createProfileInfo(
        showDatesExperience: Boolean,
        showDatesEducation: Boolean,
        showDatesCertifications: Boolean
    ): PdfRenderSettings {
        return PdfRenderSettings(
            repository.getSelectedTemplate(),
            repository.repositories.getPreferences().getCvPageSize(),
            repository.repositories.getPreferences().getNameFontSettings(),
            AppLanguage.fromOrdinalOrEnglish(repository.getSavedLayoutIndex()),
            repository.repositories.getPreferences().getCvTemplateColorIndex(),
            showDatesExperience,
            showDatesEducation,
            showDatesCertifications
        )
    }

    /**
     * Prefetch always shows dates for all three sections and runs on the injected dispatcher.
     */
    suspend fun prefetchAll(): RenderRequest = withContext(dispatcher) {
        loadProfileData(
            showDatesExperience = true,
            showDatesEducation = true,
            showDatesCertifications = true
        )
    }

    /**
     * Renders the stored CV with the given contact switches into the cache's CV.pdf; gives the
     * file and its number of pages.
     */
    suspend fun generatePdf(includeEmail: Boolean, includeMobile: Boolean, includeAddress: Boolean): Pair<File?, Int> {
        val result = cvCache.render(loadProfileData(includeEmail, includeMobile, includeAddress))
        // The user's CV PDF in the files dir, the file the hosted CV's upload sends.
        val file = File(appContext.filesDir, appContext.getString(R.string.file_name_pdf_cv))
        withContext(Dispatchers.IO) { file.writeBytes(result.bytes) }
        return file to result.pageCount
    }
}

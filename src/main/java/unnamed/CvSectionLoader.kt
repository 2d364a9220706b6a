package unnamed

import android.graphics.Bitmap
import android.graphics.Color
import androidx.core.graphics.drawable.toBitmap
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import mivirio.cvbuilder.MyApplication
import mivirio.cvbuilder.R
import mivirio.cvbuilder.enums.MenuType

class CvSectionLoader(
    private val dispatcher: CoroutineDispatcher = Dispatchers.IO
) {
    private val appContext = MyApplication.instance.appContext
    val repository: CvMenuController by lazy { CvMenuController() }

    private val cvCache = PdfPageRenderer()

    suspend fun loadSections(): RenderData {
        val contact = repository.formatObject(MenuType.CONTACT)
        val personalInfo = repository.repositories.getCv().getPersonalInfo()
        val intro = repository.formatObject(MenuType.INTRO)
        val experience = repository.getExperienceItems()
        val education = repository.getEducationItems()
        val skills = repository.formatObject(MenuType.SKILLS)
        val languages = repository.getLanguageItems()
        val certificates = repository.getCertificateItems()
        val interests = repository.formatObject(MenuType.INTERESTS)
        val references = repository.getReferenceItems()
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
            repository.repositories.ensureLoaded()
            // The photo is always read on IO, regardless of the injected dispatcher.
            bitmapPhoto = withContext(Dispatchers.IO) { repository.loadPhoto() }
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
        // Removed item ids are read after the sections, from the same CV.
        val removedItemIds = repository.repositories.getCv().getRemovedItemIds()

        return RenderRequest(
            configObj,
            data,
            removedItemIds,
            bitmapPhoto
        )
    }

    fun createProfileInfo(
        showDatesExperience: Boolean,
        showDatesEducation: Boolean,
        showDatesCertifications: Boolean
    ): PdfRenderSettings {
        return PdfRenderSettings(
            repository.getTemplate(),
            repository.repositories.getCv().getStyle(),
            repository.repositories.getCv().getFormatting().getScale(),
            AppLanguage.fromOrdinalOrEnglish(repository.getLanguageOrdinal()),
            repository.repositories.getCv().getSectionOrder(),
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

}

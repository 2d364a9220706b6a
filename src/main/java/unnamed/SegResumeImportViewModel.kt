/*
 * Imports a resume file the user picked: its text is extracted on the IO dispatcher, sent to a
 * callable cloud function through TimeoutCaller, and the reply map is turned into ResumeData. The
 * view model publishes ImportUiState through uiState. importResume moves the state to SCANNING and
 * starts importJob, which cycles progress subtitles every 2.5 seconds. On failure, showImportError
 * cancels that job and rebuilds the initial state with an error message. Extraction picks a reader
 * by extension or MIME type, trying PDF, DOCX, DOC, RTF and plain text in that order. On success,
 * the parsed data goes to SuspendedTaskRunner and fixed font and colour preferences are saved.
 */
package unnamed

import android.content.Context
import android.net.Uri
import android.util.Xml
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.google.firebase.functions.FirebaseFunctions
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.tom_roush.pdfbox.android.PDFBoxResourceLoader
import com.tom_roush.pdfbox.pdmodel.PDDocument
import com.tom_roush.pdfbox.text.PDFTextStripper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.xmlpull.v1.XmlPullParser
import mivirio.cvbuilder.AppServices
import mivirio.cvbuilder.MyApplication
import mivirio.cvbuilder.R
import java.io.BufferedInputStream
import java.io.StringReader
import java.nio.ByteBuffer
import java.nio.charset.Charset
import java.nio.charset.CodingErrorAction
import java.util.Locale
import java.util.concurrent.CancellationException
import java.util.zip.ZipInputStream
import kotlin.coroutines.CoroutineContext

/**
 * Holds the import screen's state and runs a single import at a time, since each new importResume
 * call cancels the previous progress loop.
 */
class SegResumeImportViewModel : ViewModel() {
    /**
     * importResume switches file reading, the function call and the preference writes onto this IO
     * context with withContext.
     */
    private val dispatcher: CoroutineContext = Dispatchers.IO
    /**
     * Created lazily, so Analytics is only constructed on first access.
     */
    @JvmField val lazyLogger = lazy { Analytics() }
    private val lazyFunctionsClient = lazy { FirebaseFunctions.getInstance() }
    /**
     * Remote config is read through getRemoteConfig by the initial state, importResume and
     * showImportError, and is created on the first of those reads.
     */
    private val lazyRemoteConfig = lazy { AppServices.getRemoteConfig() }
    /**
     * These four fields are assigned in init from AppServices; featureFlags supplies both the
     * saved layout index and the preference writer.
     */
    @JvmField val store: AiAddressController
    @JvmField val repository: SectionIndexProvider
    @JvmField val settings: SettingsRepositoryState
    @JvmField val featureFlags: CvMenuController

    /**
     * Written with update by importResume, the progress loop and showImportError; uiState is its
     * read-only view.
     */
    @JvmField val _uiState: MutableStateFlow<ImportUiState>
    val uiState: StateFlow<ImportUiState>
    /**
     * The running progress-subtitle loop, or null before the first import; it is cancelled at the
     * start of importResume and by showImportError.
     */
    @JvmField var importJob: Job? = null

    /**
     * The services are read into locals first because _uiState is built before the settings field
     * is assigned, so adsEnabled has to come from settingsState. Title and subtitle come from
     * remote config only when the app context is English. For other languages, or when
     * replaceResumeTerms gives null, the string resources are used instead.
     */
    init {
        val settingsState = AppServices.fetchRequestConfig
        val menuController = AppServices.fetchRequest
        val addressController = AppServices.aiAddressController
        val sectionIndexes = AppServices.getTaskExecutor()
        _uiState = MutableStateFlow(
            ImportUiState(
                title =
                    (
                        if (AppContextUtils.isEnglish(MyApplication.companion.getAppContext())) {
                            RemoteConfigKt.replaceResumeTerms(RemoteConfigKt.getStringValue(getRemoteConfig(), R.string.REMOTE_CONFIG_KEY_ONBOARD_IMPORT_TITLE))
                        } else {
                            null
                        }
                    ) ?: MyApplication.companion.getAppContext().getString(R.string.resume_import_title),
                subtitle =
                    (
                        if (AppContextUtils.isEnglish(MyApplication.companion.getAppContext())) {
                            RemoteConfigKt.replaceResumeTerms(RemoteConfigKt.getStringValue(getRemoteConfig(), R.string.REMOTE_CONFIG_KEY_ONBOARD_IMPORT_SUBTITLE))
                        } else {
                            null
                        }
                    ) ?: MyApplication.companion.getAppContext().getString(R.string.resume_import_subtitle),
                skipCta =
                    RemoteConfigKt.getOnboardingImportSkipCta(getRemoteConfig())
                        ?: MyApplication.companion.getAppContext().getString(R.string.action_skip),
                adsEnabled = settingsState.isAdsEnabled()
            )
        )
        store = addressController
        repository = sectionIndexes
        featureFlags = menuController
        settings = settingsState
        // Assigned last, once _uiState exists.
        uiState = _uiState.asStateFlow()
    }

    /**
     * Returns null when the call times out, when the call fails, or when the reply is not a
     * successful resume map. Cancellation is rethrown so a cancelled coroutine stops instead of
     * being treated as an empty result.
     */
    private suspend fun getResumeData(resumeText: String): ResumeData? {
        return try {
            // Only the enum entry's name is sent, for example "English" when the saved index
            // matches no Language.
            val cvLanguage = resolveCvLanguage()
            val data =
                mapOf(
                    "resumeText" to resumeText,
                    "cvLanguage" to cvLanguage.name
                )
            val client = lazyFunctionsClient.value
            // The 40_000 value and the "resume_import" tag are passed to TimeoutCaller; a timeout
            // from it is caught below and gives null without being reported.
            val result =
                TimeoutCaller.callFunctionWithTimeout(
                    client,
                    "cvEngineerImportResumeV1",
                    data,
                    40_000,
                    "resume_import"
                )
            // result.data is the decoded reply of the callable; parseResumeImportResponse accepts
            // it only if it is a map whose status is "success".
            val parsed = result.data
            val response = parseResumeImportResponse(parsed)
            response
        } catch (failure: FirebaseFunctionCallTimeoutException) {
            null
        } catch (failure: CancellationException) {
            throw failure
        } catch (failure: Exception) {
            ErrorReporter2.recordUnexpected(
                "SegResumeImportViewModel.getResumeData",
                "function_call_failed",
                failure,
                emptyMap<String, String>(),
                emptyMap<String, String>()
            )
            null
        }
    }

    /**
     * Suspends until extraction and the function call finish, so it must be called from a
     * coroutine. The progress loop runs alongside in viewModelScope while this call waits on the
     * IO dispatcher.
     */
    suspend fun importResume(context: Context, uri: Uri) {
        importJob
            ?.cancel()
        // Switches to the importing title and subtitle and clears errorMessageRes, so an error
        // left from an earlier attempt disappears.
        _uiState.update {
            it.copy(
                title = MyApplication.companion.getAppContext().getString(R.string.resume_import_importing_title),
                subtitle = MyApplication.companion.getAppContext().getString(R.string.resume_import_importing_subtitle),
                skipCta = RemoteConfigKt.getOnboardingImportSkipCta(getRemoteConfig()) ?: MyApplication.companion.getAppContext().getString(R.string.action_skip),
                status = ImportStatus.SCANNING,
                errorMessageRes = null
            )
        }
        importJob?.cancel()
        val statuses =
            listOf(
                R.string.resume_import_status_contact_info,
                R.string.resume_import_status_experience,
                R.string.resume_import_status_education,
                R.string.resume_import_status_skills,
                R.string.resume_import_status_interests,
                R.string.resume_import_status_references,
                R.string.resume_import_status_formatting,
                R.string.resume_import_status_finalising
            )
        // Launched in viewModelScope, so it ends when the view model is cleared or when importJob
        // is cancelled. The index wraps with a modulo over the eight statuses. For example, index
        // 9 shows the experience string again, about 22.5 seconds in.
        importJob =
            viewModelScope.launch {
                var index = 0
                while (isActive) {
                    val statusRes = statuses[index % statuses.size]
                    _uiState.update {
                        it.copy(subtitle = MyApplication.companion.getAppContext().getString(statusRes))
                    }
                    delay(2_500)
                    index++
                }
            }
        // runCatching turns any exception thrown here, including XML or stream errors from
        // extraction, into a null result through getOrNull. The return@withContext null exits give
        // the same null.
        val result =
            withContext(dispatcher) {
                runCatching {
                    // The extension comes from the display name when the content resolver provides
                    // one, otherwise from the URI path.
                    val fileExtension = getFileExtension(context, uri)
                    val mimeType = context.contentResolver.getType(uri)
                    val resumeText = extractResumeText(context, uri, fileExtension, mimeType)

                    // A null text is logged here as unsupported_file_type, including when the type
                    // was recognised but could not be read, for example a PDF that PDFBox failed
                    // to load. An empty string is not null, so it still goes to the function.
                    if (resumeText == null) {
                        logImportFailure(
                            reason = "unsupported_file_type",
                            extension = fileExtension,
                            mimeType = mimeType
                        )
                        return@withContext null
                    }

                    val data = getResumeData(resumeText)
                    if (data == null) {
                        logImportFailure(
                            reason = "ai_parsing_empty",
                            extension = fileExtension,
                            mimeType = mimeType
                        )
                        return@withContext null
                    }
                    data
                }.getOrNull()
            }

        // On a null result, showImportError stops the progress loop and restores the initial texts
        // with the error message before the failure is reported.
        if (result == null) {
            showImportError(R.string.resume_import_error_message)
            ErrorReporter2.reportUnexpectedFailure("SegResumeImportViewModel.onImportError", "import_error", emptyMap<String, String>())
            return
        }

        // On the IO dispatcher, a SuspendedTaskRunner built from this view model and the result is
        // invoked as a suspend block on this scope. It completes before the preferences below are
        // written.
        withContext(dispatcher) {
            (SuspendedTaskRunner(this@SegResumeImportViewModel, result, null, 16) as suspend CoroutineScope.() -> Any?)()

            // Font index 0 and the given constant ARGB values are written; the primary and
            // secondary colours receive the same value.
            featureFlags.savePreferences(
                fontIndex = 0,
                primaryColor = 4283608720L,
                secondaryColor = 4283608720L,
                colorOnPrimary = 4294967292L,
            )
        }
    }

    /**
     * The saved layout index is matched against Language ordinals. An unknown index falls back
     * to English, and reordering Language entries changes which language a saved index selects.
     */
    private fun resolveCvLanguage(): Language {
        val index = featureFlags.getSavedLayoutIndex()
        return Language.entries.firstOrNull { it.ordinal == index }
            ?: Language.English
    }

    private fun getRemoteConfig(): FirebaseRemoteConfig {
        return lazyRemoteConfig.value
    }

    /**
     * Builds a new ImportUiState instead of copying, so status and every other field not passed
     * here return to the constructor's defaults. Passing null clears the error message.
     */
    fun showImportError(messageResId: Int?) {
        importJob
            ?.cancel()
        _uiState.update {
            ImportUiState(
                title =
                    (
                        if (AppContextUtils.isEnglish(MyApplication.companion.getAppContext())) {
                            RemoteConfigKt.replaceResumeTerms(RemoteConfigKt.getStringValue(getRemoteConfig(), R.string.REMOTE_CONFIG_KEY_ONBOARD_IMPORT_TITLE))
                        } else {
                            null
                        }
                    ) ?: MyApplication.companion.getAppContext().getString(R.string.resume_import_title),
                subtitle =
                    (
                        if (AppContextUtils.isEnglish(MyApplication.companion.getAppContext())) {
                            RemoteConfigKt.replaceResumeTerms(RemoteConfigKt.getStringValue(getRemoteConfig(), R.string.REMOTE_CONFIG_KEY_ONBOARD_IMPORT_SUBTITLE))
                        } else {
                            null
                        }
                    ) ?: MyApplication.companion.getAppContext().getString(R.string.resume_import_subtitle),
                skipCta =
                    RemoteConfigKt.getOnboardingImportSkipCta(getRemoteConfig())
                        ?: MyApplication.companion.getAppContext().getString(R.string.action_skip),
                errorMessageRes = messageResId,
                adsEnabled = settings.isAdsEnabled()
            )
        }
    }

    /**
     * Stateless helpers for reading the file, parsing the reply and logging failures; none of them
     * touch the view model's state.
     */
    private companion object {
        /**
         * Takes the display name from the first row and keeps the text after its last dot,
         * lowercased. For example, "CV.Final.PDF" gives "pdf" and "resume" gives "". Returning
         * from inside use still closes the cursor.
         */
        private fun getFileExtension(context: Context, uri: Uri): String? {
            context.contentResolver
                .query(uri, arrayOf("_display_name"), null, null, null)
                ?.use { cursor ->
                    if (cursor.moveToFirst()) {
                        val fileName: String =
                            cursor.getString(0)
                        val extension =
                            fileName
                                .substringAfterLast('.', missingDelimiterValue = "")
                                .lowercase(Locale.ROOT)
                        return extension
                    }
                }
            // Reached when the query gives no cursor or no rows; the result is null only when the
            // URI has no path.
            return uri.path?.substringAfterLast('.', missingDelimiterValue = "")?.lowercase(Locale.ROOT)
        }

        /**
         * The first matching branch wins, so a file named "cv.txt" with a PDF MIME type is read as
         * a PDF. Returns null for an unrecognised type or when the content cannot be opened or
         * read.
         */
        private fun extractResumeText(
            context: Context,
            uri: Uri,
            extension: String?,
            mimeType: String?
        ): String? {
            // contains("pdf") matches MIME types such as "application/pdf".
            val isPdf = extension == "pdf" || mimeType?.contains("pdf") == true
            if (isPdf) {
                return runCatching {
                    // The PDFBox resource loader is initialised before every load. Load or
                    // extraction failures are reported as pdf_extract_failed and give null, as
                    // does a stream that cannot be opened.
                    PDFBoxResourceLoader.init(context.applicationContext)
                    context.contentResolver.openInputStream(uri)?.use { inputStream ->
                        PDDocument.load(inputStream).use { document ->
                            PDFTextStripper().getText(document)
                        }
                    }
                }.onFailure { failure ->
                    ErrorReporter2.recordUnexpected(
                        "SegResumeImportViewModel.extractTextFromPdf",
                        "pdf_extract_failed",
                        failure,
                        emptyMap<String, String>(),
                        emptyMap<String, String>()
                    )
                }.getOrNull()
            }

            // A DOCX file is a zip archive; only its word/document.xml entry is read, as UTF-8. If
            // that entry is absent or the stream cannot be opened, the method returns null.
            val isDocx =
                extension == "docx" || mimeType?.contains("officedocument.wordprocessingml.document") == true
            if (isDocx) {
                val xml =
                    context.contentResolver.openInputStream(uri)?.use { inputStream ->
                        ZipInputStream(BufferedInputStream(inputStream)).use { zipStream ->
                            var entry = zipStream.nextEntry
                            var documentXml: String? = null
                            while (entry != null) {
                                if (entry.name == "word/document.xml") {
                                    documentXml =
                                        zipStream
                                            .readBytes()
                                            .toString(Charsets.UTF_8)
                                    break
                                }
                                entry = zipStream.nextEntry
                            }
                            documentXml
                        }
                    } ?: return null
                // Parse errors are not caught here; they propagate to the runCatching in
                // importResume.
                val parser = Xml.newPullParser()
                // A leading byte order mark is removed so that it does not come before the XML
                // declaration.
                parser.setInput(StringReader(xml.removePrefix("\uFEFF")))
                val builder = StringBuilder()
                // Text is kept only between a t start tag and its end tag. A tab tag adds a tab, a
                // br tag adds a newline, and each paragraph end adds a newline. For example,
                // <w:p><w:t>Jane</w:t><w:tab/><w:t>Doe</w:t></w:p> gives "Jane\tDoe\n".
                var insideText = false
                var eventType = parser.eventType
                while (eventType != XmlPullParser.END_DOCUMENT) {
                    when (eventType) {
                        XmlPullParser.START_TAG -> {
                            val name = parser.name
                            when {
                                isTagNamed(name, "t") -> insideText = true
                                isTagNamed(name, "tab") -> builder.append('\t')
                                isTagNamed(name, "br") -> builder.append('\n')
                            }
                        }
                        XmlPullParser.TEXT -> {
                            if (insideText) {
                                builder.append(parser.text)
                            }
                        }
                        XmlPullParser.END_TAG -> {
                            val name = parser.name
                            if (isTagNamed(name, "t")) {
                                insideText = false
                            }
                            if (isTagNamed(name, "p")) {
                                builder.append('\n')
                            }
                        }
                    }
                    eventType = parser.next()
                }
                return builder.toString()
            }

            val isDoc =
                extension == "doc" || mimeType?.contains("msword") == true
            // The whole file is decoded three ways, and control characters other than newline and
            // tab are removed from each. The longest result is kept. For a 1000-byte file,
            // windows-1252 yields 1000 characters before filtering, while UTF-16 yields at most
            // 500. A blank winner gives null.
            if (isDoc) {
                return context.contentResolver
                    .openInputStream(uri)
                    ?.use { inputStream ->
                        val bytes = inputStream.readBytes()
                        val candidate =
                            listOf(
                                bytes.toString(Charsets.UTF_16),
                                bytes.toString(Charsets.UTF_8),
                                bytes.toString(Charset.forName("windows-1252"))
                            )
                                .map { raw ->
                                    buildString(raw.length) {
                                        raw.forEach { character ->
                                            if (character == '\n' || character == '\t' || !Character.isISOControl(character)) {
                                                append(character)
                                            }
                                        }
                                    }
                                }
                                .maxByOrNull { it.length }
                        candidate?.takeIf { text ->
                                !text.isNullOrBlank()
                            }
                    }
            }

            val isRtf =
                extension == "rtf" || mimeType?.contains("rtf") == true
            // Traced example: "{\rtf1 Caf\'e9\par}" becomes "{\rtf1 Café\par}", then "{\rtf1
            // Café\n}", then "{Café\n}", and finally "Café\n". \par and \tab are converted before
            // the general control-word removal; otherwise they would be stripped without leaving a
            // line break or tab. The lookahead keeps words such as \pard out of the \par rule.
            if (isRtf) {
                // Hex escapes like \'e9 are decoded to their character before the control words are stripped
                return readTextFromUri(context, uri)
                    ?.replace(Regex("\\\\'([0-9a-fA-F]{2})")) { match ->
                        match.groupValues[1].toInt(16).toChar().toString()
                    }
                    ?.replace(Regex("\\\\par(?![a-zA-Z])"), "\n")
                    ?.replace("\\tab", "\t")
                    ?.replace(Regex("\\\\[a-zA-Z]+-?\\d* ?"), "")
                    ?.replace(Regex("[{}]"), "")
                    ?.replace("\\\\", "")
            }

            // Used for the "txt" extension or any MIME type starting with "text/".
            val isPlainText =
                extension == "txt" || mimeType?.startsWith("text/") == true
            if (isPlainText) {
                return readTextFromUri(context, uri)
            }

            // Reached only when no branch matched; importResume then logs unsupported_file_type a
            // second time for the same file.
            logImportFailure(
                reason = "unsupported_file_type",
                extension = extension,
                mimeType = mimeType
            )
            return null
        }

        // Word documents may use either plain or "w:"-prefixed tag names
        private fun isTagNamed(
            tagName: String?,
            expectedName: String
        ): Boolean = tagName == expectedName || tagName == "w:$expectedName"

        /**
         * Each charset decoder rejects malformed or unmappable input, so the first charset that
         * decodes every byte wins. ISO-8859-1 maps all 256 byte values, so the result is null only
         * when the stream cannot be opened.
         */
        private fun readTextFromUri(
            context: Context,
            uri: Uri
        ): String? =
            context.contentResolver
                .openInputStream(uri)
                ?.use { inputStream ->
                    val bytes = inputStream.readBytes()
                    listOf(Charsets.UTF_8, Charset.forName("windows-1252"), Charsets.ISO_8859_1)
                        .firstNotNullOfOrNull { charset ->
                            runCatching {
                                charset
                                    .newDecoder()
                                    .onMalformedInput(CodingErrorAction.REPORT)
                                    .onUnmappableCharacter(CodingErrorAction.REPORT)
                                    .decode(ByteBuffer.wrap(bytes))
                                    .toString()
                            }.getOrNull()
                        }
                }

        /**
         * A reply that is not a map gives null without a report. A status other than "success" is
         * recorded as expected, with the status or "missing". A resumeData value that is not a map
         * also gives null. Missing or rejected fields become empty strings, and list items that
         * are not maps are dropped.
         */
        private fun parseResumeImportResponse(raw: Any?): ResumeData? {
            val map = raw as? Map<*, *> ?: return null
            val status = map.getStringField("status")
            if (status != "success") {
                val statusAttributes =
                    mapOf("status" to (status ?: "missing"))
                ErrorReporter2.recordExpected(
                    ErrorReporter2.INSTANCE,
                    RetryReason.USER_FLOW_EXPECTED,
                    "SegResumeImportViewModel.parseResumeImportResponse",
                    "function_non_success_status",
                    statusAttributes,
                    0
                )
                return null
            }
            val root = map["resumeData"] as? Map<*, *> ?: return null
            return ResumeData(
                name = (root.getStringField("name", maxLength = 50) ?: ""),
                email = (root.getStringField("email", maxLength = 70) ?: ""),
                phoneNumber =
                    (
                        root
                            .getStringField("phone_number", maxLength = 30)
                            ?: ""
                    ),
                address = (root.getStringField("address", maxLength = 120) ?: ""),
                personalStatement =
                    (
                        root.getStringField(
                            "personal_statement"
                        ) ?: ""
                    ),
                experience =
                    getListOrEmpty("career_sections", root)
                        .mapNotNull { item ->
                            val section = item as? Map<*, *> ?: return@mapNotNull null
                            ExperienceItem(
                                employer = section.getStringField("employer") ?: "",
                                jobTitle = section.getStringField("job_title") ?: "",
                                details = section.getStringField("details") ?: "",
                                startDate =
                                    (
                                        section.getStringField("start_date") ?:
                                            ""
                                    ),
                                endDate =
                                    (
                                        section.getStringField("end_date") ?:
                                            ""
                                    )
                            )
                        },
                education =
                    getListOrEmpty("education_sections", root)
                        .mapNotNull { item ->
                            val section = item as? Map<*, *> ?: return@mapNotNull null
                            EducationItem(
                                school = section.getStringField("school") ?: "",
                                qualification =
                                    (
                                        section.getStringField("qualification") ?:
                                            ""
                                    ),
                                grade = section.getStringField("grade") ?: "",
                                details = section.getStringField("details") ?: "",
                                startDate =
                                    (
                                        section.getStringField("start_date") ?:
                                            ""
                                    ),
                                endDate =
                                    (
                                        section.getStringField("end_date") ?:
                                            ""
                                    )
                            )
                        },
                keySkills = root.getStringField("key_skills") ?: "",
                projects =
                    getListOrEmpty("projects", root)
                        .mapNotNull { item ->
                            val section = item as? Map<*, *> ?: return@mapNotNull null
                            ProjectItem(
                                projectTitle =
                                    (
                                        section.getStringField("project_title") ?:
                                            ""
                                    ),
                                projectDetails =
                                    (
                                        section.getStringField("project_details")
                                            ?:
                                            ""
                                    )
                            )
                        },
                interests = root.getStringField("interests") ?: "",
                references =
                    getListOrEmpty("references", root)
                        .mapNotNull { item ->
                            val section = item as? Map<*, *> ?: return@mapNotNull null
                            ReferenceItem(
                                fullName = section.getStringField("full_name") ?: "",
                                email = section.getStringField("email") ?: "",
                                phoneNumber = section.getStringField("phone_number") ?: "",
                                jobTitle = section.getStringField("job_title") ?: "",
                                employer = section.getStringField("employer") ?: ""
                            )
                        }
            )
        }

        /**
         * An absent field, or one that is not a list, gives an empty list, so the mapNotNull calls
         * above never see null.
         */
        private fun getListOrEmpty(field: String, map: Map<*, *>): List<*> = map[field] as? List<*> ?: emptyList<Any?>()

        /**
         * Strings are trimmed, and a blank string becomes null. Numbers and booleans are converted
         * with toString, so 2020 gives "2020" and true gives "true". Any other type gives null.
         * The length limit is checked after trimming.
         */
        private fun Map<*, *>.getStringField(
            field: String,
            maxLength: Int = Int.MAX_VALUE
        ): String? {
            val raw = this[field]
            val value =
                when (raw) {
                    is String -> raw.trim().takeUnless { it.isBlank() }
                    is Number, is Boolean -> raw.toString()
                    else -> null
                }
            return value?.takeIf { it.length <= maxLength }
        }

        /**
         * Drops blank lines and strips a leading "- ", "• " or "● " marker from each line. For
         * example, "  - Led team \n\n• Shipped" becomes "Led team\nShipped".
         */
        @JvmStatic
        fun cleanBulletLines(text: String): String =
            text.split("\n").mapNotNull { rawLine ->
                val line = rawLine.trim()
                if (line.isBlank()) {
                    return@mapNotNull null
                }

                line.removePrefix("- ")
                    .removePrefix("• ")
                    .removePrefix("● ")
                    .trim()
            }.joinToString(separator = "\n")

        /**
         * Records the failure as an expected event with the reason, extension and MIME type. It
         * then sets custom keys; the extension and MIME keys are set only when they are non-blank.
         */
        private fun logImportFailure(
            reason: String,
            extension: String?,
            mimeType: String?
        ) {
            val attributes =
                mapOf(
                    "reason" to reason,
                    "extension" to extension,
                    "mimeType" to mimeType
                )
            ErrorReporter2.recordExpected(
                ErrorReporter2.INSTANCE,
                RetryReason.USER_FLOW_EXPECTED,
                "SegResumeImportViewModel.logImportFailure",
                "import_failed",
                attributes,
                0
            )
            ErrorReporter2.setStringKey("resume_import_reason", reason)
            if (!extension.isNullOrBlank()) {
                ErrorReporter2.setStringKey("resume_import_extension", extension)
            }
            if (!mimeType.isNullOrBlank()) {
                ErrorReporter2.setStringKey("resume_import_mime_type", mimeType)
            }
        }

        /**
         * Object replacement characters and non-breaking spaces become spaces, and control
         * characters other than newline and tab are removed. Whitespace runs inside a line, tabs
         * included, collapse to one space, and the final trim removes a trailing blank line. For
         * example, "\n\nA  B\n\n\nC\n" gives "A B\n\nC".
         */
        private fun normalizeText(text: String): String {
            val lines = mutableListOf<String>()
            // Leading blank lines are dropped and runs of blank lines collapse into one
            var previousBlank = true
            text
                .replace("\uFFFC", " ")
                .replace("\u00A0", " ")
                .filter { character -> character == '\n' || character == '\t' || !Character.isISOControl(character) }
                .lines()
                .forEach { line ->
                    val normalized =
                        line
                            .replace(Regex("\\s+"), " ")
                            .trim()
                    if (normalized.isEmpty()) {
                        if (!previousBlank) {
                            lines.add("")
                        }
                        previousBlank = true
                    } else {
                        lines.add(normalized)
                        previousBlank = false
                    }
                }
            return lines.joinToString(separator = "\n")
                .trim()
        }
    }
}

/**
 * The CV's font and colours as an import leaves them: the font's index and the primary, secondary
 * and on-primary colours (ARGB), kept in the CV data suite's preferences.
 */
fun CvMenuController.savePreferences(fontIndex: Int, primaryColor: Long, secondaryColor: Long, colorOnPrimary: Long) {
    // The four keys are resolved with prefKey and put in one editor, so apply writes them
    // together.
    val writer = repositories.getPreferenceWriter()
    writer.getPreferences().edit()
        .putInt(writer.prefKey(R.string.cv_font_index_key), fontIndex)
        .putLong(writer.prefKey(R.string.cv_primary_color_key), primaryColor)
        .putLong(writer.prefKey(R.string.cv_secondary_color_key), secondaryColor)
        .putLong(writer.prefKey(R.string.cv_color_on_primary_key), colorOnPrimary)
        .apply()
}

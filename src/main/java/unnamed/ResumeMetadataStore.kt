package unnamed

import android.content.SharedPreferences
import java.util.Locale
import mivirio.cvbuilder.R

/**
 * Names the resumes of the library and prepares the fields a new resume starts from.
 */
class ResumeMetadataStore(
    private val preferences: SharedPreferences,
    private val stringProvider: (Int) -> String,
) {
    /** A null or blank name falls back to the default resume's or an untitled resume's name. */
    fun displayName(name: String?, isDefault: Boolean): String =
        name?.takeIf { it.isNotBlank() } ?: stringProvider(if (isDefault) R.string.resume_library_default_name else R.string.resume_library_untitled_name)

    /**
     * The name trimmed to at most 60 characters, with " (2)", " (3)"... added while another entry
     * has it, ignoring case.
     */
    fun resolveUniqueName(value: String, entries: List<LibraryEntry>): String {
        val taken = entries.map { it.displayName.lowercase(Locale.US) }.toSet()
        val name = value.trim().take(60).trim().ifBlank { displayName(null, false) }
        var candidate = name
        var suffix = 2
        while (candidate.lowercase(Locale.US) in taken) {
            val suffixText = " ($suffix)"
            candidate = name.take(60 - suffixText.length).trimEnd() + suffixText
            suffix += 1
        }
        return candidate
    }

    /** A copy of the source resume's fields; the default resume's own name does not travel. */
    fun prepareCopiedFields(source: Map<String, Any?>, fromDefault: Boolean): Map<String, Any?> =
        LinkedHashMap(source).apply { if (fromDefault) remove("default_resume_name") }

    companion object {
        /** What a blank resume shows: the address, and none of the optional fields or the photo. */
        fun defaultContactInfoVisibility(): Map<String, Boolean> = mapOf(
            "photo" to false,
            "address" to true,
            "date_of_birth" to false,
            "linked_in" to false,
            "custom_1" to false,
            "custom_2" to false,
            "custom_3" to false,
            "custom_4" to false,
        )
    }
}

package unnamed

import com.google.firebase.Timestamp

/** One resume of the library as the switcher lists it; "default" is the account document. */
data class LibraryEntry(
    val id: String,
    val displayName: String,
    val isDefault: Boolean,
    val isActive: Boolean,
    val updatedAt: Timestamp?,
    val createdAt: Timestamp?,
)

/*
 * Persists a single pending sign-in as separate preference keys and updates it by compare-and-set.
 * Every read and write takes the prefs monitor. currentLocked rebuilds the record from the keys.
 * replace writes only if the stored record still equals what the caller read. bindAccount and
 * saveChoice each fill in their field once, on top of replace.
 */
package unnamed

import android.content.SharedPreferences

/**
 * Keeps at most one PendingSignIn in its preferences. Changes are made under prefs and only when
 * the stored record still equals the one the caller read.
 */
class PendingSignInStore(@JvmField val prefs: SharedPreferences) {

    /**
     * Takes the same monitor as replace, so it never sees a record halfway through a write made by
     * this class.
     */
    fun current(): PendingSignIn? = synchronized(prefs) { currentLocked() }

    fun hasPending(): Boolean = current() != null

    /**
     * The pending sign-in is bound to an account and is not going back to the local CV, so it can
     * only go on with that account signed in: asked while nobody is, the account's session is gone.
     */
    fun isCloudTokenExpired(): Boolean = current()?.let { it.accountId != null && !it.returningToLocal } == true

    /**
     * Callers must hold the prefs monitor. No id key means no record. A missing source reads as
     * UNKNOWN. uploaded is null when its key is absent, so a stored false and a never-set value
     * stay distinct.
     */
    fun currentLocked(): PendingSignIn? {
        val id = prefs.getString(KEY_ID, null) ?: return null
        return PendingSignIn(
            id,
            prefs.getString(KEY_ACCOUNT_ID, null),
            SignInSource.valueOf(prefs.getString(KEY_SOURCE, null) ?: SignInSource.UNKNOWN.name),
            prefs.getString(KEY_DESTINATION_CV_ID, null),
            prefs.getString(KEY_CHOICE, null)?.let { CvChoice.valueOf(it) },
            prefs.getBoolean(KEY_ACKNOWLEDGED, false),
            if (prefs.contains(KEY_UPLOADED)) prefs.getBoolean(KEY_UPLOADED, false) else null,
            prefs.getString(KEY_LOCAL_CV_URI, null),
            prefs.getBoolean(KEY_RETURNING_TO_LOCAL, false),
            prefs.getString(KEY_PREVIOUS_ACCOUNT_ID, null),
            prefs.getBoolean(KEY_USER_INITIATED, false),
        )
    }

    /**
     * Writes updated, or removes the record when it is null, only if the stored record equals
     * expected. Returns whether the write was committed.
     */
    fun replace(expected: PendingSignIn?, updated: PendingSignIn?): Boolean = synchronized(prefs) {
        // The comparison uses data class equality over all eleven fields. With expected null, this
        // creates a record only where none is stored.
        if (currentLocked() != expected) return@synchronized false
        val editor = prefs.edit()
        // Every key is cleared first, so a field that is null in updated does not keep the old
        // record's value. A null updated leaves no record at all.
        ALL_KEYS.forEach { editor.remove(it) }
        if (updated != null) {
            editor.putString(KEY_ID, updated.id)
                .putString(KEY_ACCOUNT_ID, updated.accountId)
                .putString(KEY_SOURCE, updated.source.name)
                .putString(KEY_DESTINATION_CV_ID, updated.destinationCvId)
                .putString(KEY_CHOICE, updated.choice?.name)
                .putBoolean(KEY_ACKNOWLEDGED, updated.acknowledged)
                .putString(KEY_LOCAL_CV_URI, updated.localCvUri)
                .putBoolean(KEY_RETURNING_TO_LOCAL, updated.returningToLocal)
                .putString(KEY_PREVIOUS_ACCOUNT_ID, updated.previousAccountId)
                .putBoolean(KEY_USER_INITIATED, updated.userInitiated)
            // Written only when known, so an unknown value stays as the absent key that
            // currentLocked reads back as null.
            updated.uploaded?.let { editor.putBoolean(KEY_UPLOADED, it) }
        }
        // commit writes synchronously and reports success, which becomes replace's result.
        editor.commit()
    }

    /**
     * The current record when it is the given request bound to the given account.
     */
    fun find(requestId: String, accountId: String): PendingSignIn? =
        current()?.takeIf { it.id == requestId && it.accountId == accountId }

    /**
     * Binds the request to accountId. A record already bound to another account is left alone.
     */
    fun bindAccount(requestId: String, accountId: String, source: SignInSource): PendingSignIn? = synchronized(prefs) {
        // Returns null when no record or another request is stored. A record already bound to
        // accountId comes back without a write. An unbound record gets accountId and source, and
        // the copy is returned if replace commits, or null otherwise. replace re-enters the same
        // monitor, which this thread already holds.
        val current = currentLocked()?.takeIf { it.id == requestId } ?: return@synchronized null
        if (current.accountId == accountId) return@synchronized current
        if (current.accountId != null) return@synchronized null
        current.copy(accountId = accountId, source = source).takeIf { replace(current, it) }
    }

    /**
     * Stores the CV choice of the request bound to accountId. A different choice already made is
     * left alone.
     */
    fun saveChoice(requestId: String, accountId: String, choice: CvChoice): PendingSignIn? = synchronized(prefs) {
        // Follows the same pattern as bindAccount. Asking for choice A twice returns the record
        // without writing. Asking for B after A returns null. A first choice is written through
        // replace.
        val current = currentLocked()?.takeIf { it.id == requestId && it.accountId == accountId }
            ?: return@synchronized null
        if (current.choice == choice) return@synchronized current
        if (current.choice != null) return@synchronized null
        current.copy(choice = choice).takeIf { replace(current, it) }
    }

    private companion object {
        const val KEY_ID = "id"
        const val KEY_ACCOUNT_ID = "account_id"
        const val KEY_SOURCE = "source"
        const val KEY_DESTINATION_CV_ID = "destination_cv_id"
        const val KEY_CHOICE = "choice"
        const val KEY_ACKNOWLEDGED = "acknowledged"
        const val KEY_UPLOADED = "uploaded"
        const val KEY_LOCAL_CV_URI = "local_cv_uri"
        const val KEY_RETURNING_TO_LOCAL = "returning_to_local"
        const val KEY_PREVIOUS_ACCOUNT_ID = "previous_account_id"
        const val KEY_USER_INITIATED = "user_initiated"
        /**
         * replace clears exactly these keys, so a new key must be added here too or its old value
         * survives a rewrite.
         */
        val ALL_KEYS = listOf(
            KEY_ID, KEY_ACCOUNT_ID, KEY_SOURCE, KEY_DESTINATION_CV_ID, KEY_CHOICE, KEY_ACKNOWLEDGED,
            KEY_UPLOADED, KEY_LOCAL_CV_URI, KEY_RETURNING_TO_LOCAL, KEY_PREVIOUS_ACCOUNT_ID, KEY_USER_INITIATED,
        )
    }
}

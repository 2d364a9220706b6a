/*
 * A fun interface, so a Kotlin lambda can implement it directly.
 */
package unnamed

/**
 * Gives the id of the signed-in (non-anonymous) user, or null without one.
 */
fun interface UserIdSource {
    fun getCurrentUserId(): String?
}

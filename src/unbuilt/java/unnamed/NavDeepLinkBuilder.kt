/*
 * Builds NavDeepLink objects from a uri pattern, a MIME type or an action. Each call makes a new
 * instance and sets one field. The action form rejects an empty string through Failures.fail and
 * returns null; the other forms store their input without checks.
 */
package unnamed

import kotlin.jvm.internal.Intrinsics
import kotlin.reflect.KClass

object NavDeepLinkBuilder {

    fun fromUriPattern(uriPattern: String): NavDeepLink {
        val deepLink = NavDeepLink()
        deepLink.uriPattern = uriPattern
        return deepLink
    }

    @Suppress("UNUSED_PARAMETER")
    fun <T> fromUriPattern(uriPattern: String, arguments: Map<KClass<*>, ArgumentType> = emptyMap()): NavDeepLink {
        // Only usable when inlined with a reified type argument; a direct call always fails.
        Intrinsics.throwUndefinedForReified()
        throw NullPointerException()
    }

    fun fromMimeType(mimeType: String): NavDeepLink {
        val deepLink = NavDeepLink()
        deepLink.mimeType = mimeType
        return deepLink
    }

    /**
     * Only the length is checked: "a" (length 1) passes, while "" (length 0) calls Failures.fail
     * and yields null.
     */
    fun fromAction(action: String): NavDeepLink? {
        if (action.length <= 0) {
            Failures.fail("The NavDeepLink cannot have an empty action.")
            return null
        }
        val deepLink = NavDeepLink()
        if (action.length <= 0) {
            Failures.fail("The NavDeepLink cannot have an empty action.")
            return null
        }
        deepLink.action = action
        return deepLink
    }
}

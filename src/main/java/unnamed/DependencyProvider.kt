/*
 * Each invoke fetches or builds anew, so kind 27 yields a new ExtraResumesChecker on every call.
 * Any kind other than 25, 26 or 27 throws IllegalArgumentException.
 */
package unnamed

import mivirio.cvbuilder.AppServices

/** Supplies one of PostPlusPurchaseViewModel's lazily built dependencies, chosen by kind. */
class DependencyProvider(private val kind: Int) : () -> Any {
    override fun invoke(): Any = when (kind) {
        // The CV settings controller of the current session.
        25 -> AppServices.fetchRequest
        26 -> AppServices.getLogger()
        27 -> ExtraResumesChecker(AppServices.getLogger())
        else -> throw IllegalArgumentException("Unknown dependency $kind")
    }
}

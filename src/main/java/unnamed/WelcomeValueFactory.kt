/*
 * Each invoke reads its value afresh and nothing is cached here; unknown kinds throw
 * IllegalArgumentException.
 */
package unnamed

import mivirio.cvbuilder.AppServices
import mivirio.cvbuilder.ui.segmentation.SegWelcomeActivity

/** Supplies one of SegWelcomeActivity's lazily built values, chosen by kind (as LazyInit does for MainActivity). */
class WelcomeValueFactory : () -> Any? {
    private val kind: Int

    constructor(kind: Int) {
        this.kind = kind
    }

    /** The sign-in providers of the welcome screen's sign-in flow. */
    constructor(activity: SegWelcomeActivity) {
        // The activity is not stored; this constructor only selects kind 0.
        this.kind = 0
    }

    override fun invoke(): Any? = when (kind) {
        // The same FirebaseUI providers as MainActivity's.
        0 -> MainActivityValueSupplier(4).invoke()
        // Kinds 21 to 23 hand back shared AppServices objects.
        21 -> AppServices.fetchRequestConfig
        22 -> AppServices.fetchRequest
        23 -> AppServices.getRemoteConfig()
        else -> throw IllegalArgumentException("Unknown kind $kind")
    }
}

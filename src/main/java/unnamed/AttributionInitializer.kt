package unnamed

import androidx.lifecycle.lifecycleScope
import mivirio.cvbuilder.ui.segmentation.SegWelcomeActivity

/**
 * One function object for many unrelated producers. Kind picks the branch and the cast applied to
 * target, so pairing a kind with the wrong target type ends in ClassCastException.
 */
class AttributionInitializer(
    val target: Any?,
    val kind: Int,
) : () -> Any? {

    override fun invoke(): Any? {
        when (kind) {
            28 -> return (target as SegWelcomeActivity).lifecycleScope
            // Only the kind made in this version stays here; the others are in
            // src/unbuilt/java/unnamed/AttributionInitializerUncalledParts.kt.
            else -> throw IllegalStateException("AttributionInitializer kind $kind is not in the build")
        }
    }
}

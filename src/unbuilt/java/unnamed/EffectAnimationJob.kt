/*
 * Runs one node animation per invocation. Kind 0 animates sizeAnimation toward a PackedColor built
 * from the resolved value, kind 1 animates widthAnimation toward a ColorDefaults of a chosen size,
 * and other kinds call host.runAnimations. Both animated kinds use the jma.D spec, read from a
 * composition local, when startFromZero is set, and ffb.E() otherwise.
 */
package unnamed

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationSpec
import androidx.compose.animation.core.AnimationVector
import kotlinx.coroutines.CoroutineScope

/** The node's animation jobs, launched as coroutine blocks; kind picks the job. */
class EffectAnimationJob(private val host: SizeAnimationNode, private val kind: Int) : suspend (CoroutineScope) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(scope: CoroutineScope) {
        when (kind) {
            0 -> {
                // Kind 0 is skipped entirely when the node has no sizeAnimation.
                val animation = host.sizeAnimation as Animatable<Any?, AnimationVector>?
                if (animation != null) {
                    var resolver = host.easing
                    // With no stored easing, a fallback resolver is built from the node's current
                    // density and layout direction locals.
                    if (resolver == null) {
                        resolver = StateValueResolvers.create(
                            Closeables.currentLocal(host, DensityLocal.LOCAL) as DensityValue,
                            Closeables.currentLocal(host, LayoutDirectionLocal.LOCAL) as LayoutDirectionValue,
                        )
                    }
                    val value = resolver.resolve(host.startFromZero, host.clipped, host.animating)
                    val target = PackedColor(value)
                    val spec = if (host.startFromZero) jma.D(Closeables.currentLocal(host, nl6.a), st6.FastEffects) else ffb.E()
                    animation.animateTo(target, spec as AnimationSpec<Any?>)
                }
            }

            1 -> {
                val animation = host.widthAnimation as Animatable<Any?, AnimationVector>
                // Example: when animating and startFromZero are both true the target is fromSize;
                // any other combination targets toSize.
                val f = if (host.animating && host.startFromZero) host.fromSize else host.toSize
                val target = ColorDefaults(f)
                val spec = if (host.startFromZero) {
                    jma.D(Closeables.currentLocal(host, nl6.a), st6.FastSpatial)
                } else {
                    ffb.E()
                }
                animation.animateTo(target, spec as AnimationSpec<Any?>)
            }

            // kinds 2 and 3 both run the node's own animation
            else -> host.runAnimations()
        }
    }
}

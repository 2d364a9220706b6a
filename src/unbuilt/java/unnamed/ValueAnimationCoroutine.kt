/*
 * Passes a fixed start value and a spec to the host's primary or secondary animatable, picking the
 * snap spec when useSnapSpec is set and the default spec otherwise; a missing animatable is
 * skipped.
 */
package unnamed

private class ValueAnimationCoroutine(
    private val owner: AnimationHost,
    private val startValue: Float
) {
    suspend fun runPrimary() {
        val anim = owner.primaryAnimatable ?: return
        val spec = if (owner.useSnapSpec) {
            AnimationSpecs.snap
        } else {
            owner.defaultSpec
        }
        anim.a(startValue, spec)
    }

    suspend fun runSecondary() {
        val anim = owner.secondaryAnimatable ?: return
        val spec = if (owner.useSnapSpec) {
            AnimationSpecs.snap
        } else {
            owner.defaultSpec
        }
        anim.a(startValue, spec)
    }
}

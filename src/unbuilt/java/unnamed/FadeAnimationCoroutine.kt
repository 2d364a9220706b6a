/*
 * Starts one of two fades on a FadeHost. Kind 0 drives anim to 0 with ffb.J(300, 2, animEasing);
 * any other kind drives alphaAnim to 1 with alphaDuration and alphaEasing. A missing animatable
 * has its name passed to ze5.W and then throws NullPointerException.
 */
package unnamed

internal suspend fun fadeAnimationCoroutine(kind: Int, host: FadeHost, config: FadeConfig) {
    when (kind) {
        0 -> {
            val anim = host.anim
            if (anim == null) {
                ze5.W("anim")
                throw NullPointerException()
            }
            val f = 0.0f
            val spec = ffb.J(300, 2, config.animEasing)
            sx.a(anim, f, spec, null, 12)
        }

        else -> {
            val alphaAnim = host.alphaAnim
            if (alphaAnim == null) {
                ze5.W("alphaAnim")
                throw NullPointerException()
            }
            val f = 1.0f
            val spec = ffb.J(config.alphaDuration, 2, config.alphaEasing)
            sx.a(alphaAnim, f, spec, null, 12)
        }
    }
}

package unnamed

internal suspend fun effectAnimationJob(kind: Int, host: SizeAnimationNode) {
    when (kind) {
        0 -> {
            val animation = host.sizeAnimation
            if (animation != null) {
                var resolver = host.easing
                // With no easing set on the node, a resolver is built from two values read through
                // the node.
                if (resolver == null) {
                    resolver = f0b.c(jb2.o(host, ep1.a), jb2.o(host, y3b.a))
                }
                val value = resolver.c(host.startFromZero, host.clipped, host.animating)
                val target = un1(value)
                // Starting from zero uses a fast-effects spec; otherwise the default spec from
                // ffb.E is used.
                val spec = if (host.startFromZero) jma.D(jb2.o(host, nl6.a), st6.FastEffects) else ffb.E()
                sx.a(animation, target, spec, null, 12)
            }
        }

        1 -> {
            val animation = host.widthAnimation
            // Only while animating from zero does the width head for fromSize; in every other case
            // it targets toSize.
            val f = if (host.animating && host.startFromZero) host.fromSize else host.toSize
            val target = cb3(f)
            val spec = if (host.startFromZero) {
                jma.D(jb2.o(host, nl6.a), st6.FastSpatial)
            } else {
                ffb.E()
            }
            sx.a(animation, target, spec, null, 12)
        }

        // kinds 2 and 3 both run the node's own animation
        else -> host.runAnimations()
    }
}

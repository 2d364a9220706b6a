/*
 * One coroutine block class with four kinds, each running a single step. If the node's q is
 * non-null, the step passes something built from the interaction to q's a call and suspends there
 * if that call suspends; if q is null, the step ends at once. Kinds 0 and 1 send w88(interaction),
 * kind 2 sends the interaction itself, and any other kind sends y88(interaction). create and
 * invoke only copy node, interaction and kind into a fresh instance, which invoke then runs from
 * label 0.
 */
package unnamed

class ProfileSyncLoop(
    @JvmField val node: z1,
    @JvmField val interaction: x88,
    continuation: e72?,
    @JvmField val kind: Int
) : eqa(2, continuation), ph4 {
    @JvmField
    var label: Int = 0

    /**
     * Any kind outside 0 to 2 becomes 3, and invokeSuspend treats 3 the same as every other
     * unlisted kind.
     */
    override fun create(value: Any?, completion: e72): e72 {
        val kind = this.kind
        val interaction = this.interaction
        val node = this.node
        return when (kind) {
            0 -> ProfileSyncLoop(node, interaction, completion, 0)
            1 -> ProfileSyncLoop(node, interaction, completion, 1)
            2 -> ProfileSyncLoop(node, interaction, completion, 2)
            else -> ProfileSyncLoop(node, interaction, completion, 3)
        }
    }

    /**
     * All branches do the same thing. A fresh copy runs, so invoke never advances this instance's
     * label.
     */
    override fun invoke(scope: Any?, completion: Any?): Any? {
        val kind = this.kind
        val unit = blb.a
        val coroutineScope = scope as n92
        val continuation = completion as e72
        when (kind) {
            0 -> return (create(coroutineScope, continuation) as ProfileSyncLoop).invokeSuspend(unit)
            1 -> return (create(coroutineScope, continuation) as ProfileSyncLoop).invokeSuspend(unit)
            2 -> return (create(coroutineScope, continuation) as ProfileSyncLoop).invokeSuspend(unit)
            else -> return (create(coroutineScope, continuation) as ProfileSyncLoop).invokeSuspend(unit)
        }
    }

    override fun invokeSuspend(result: Any?): Any? {
        val kind = this.kind
        // outcome starts as blb.a and is returned when the step completes without suspending or
        // when q is null. It becomes the COROUTINE_SUSPENDED marker when the send suspends, and
        // null on an illegal resume.
        var outcome: Any? = blb.a
        val interaction = this.interaction
        val node = this.node
        when (kind) {
            0 -> {
                val suspended = o92.COROUTINE_SUSPENDED
                val label = this.label
                // A resume at label 1 means the send has finished, so the step ends with blb.a.
                // Labels other than 0 and 1 go through c.j and end with null.
                if (label != 0) {
                    if (label == 1) {
                        ehd.R(result)
                    } else {
                        c.j("call to 'resume' before 'invoke' with coroutine")
                        outcome = null
                    }
                } else {
                    ehd.R(result)
                    val source = node.q
                    // nothing is sent when the node has no source
                    if (source != null) {
                        val wrapped = w88(interaction)
                        // Set before the send, so resuming this object after a suspension enters
                        // the label 1 branch instead of sending again.
                        this.label = 1
                        if (source.a(wrapped, this) === suspended) {
                            outcome = suspended
                        }
                    }
                }
                return outcome
            }
            1 -> {
                val suspended = o92.COROUTINE_SUSPENDED
                val label = this.label
                if (label != 0) {
                    if (label == 1) {
                        ehd.R(result)
                    } else {
                        c.j("call to 'resume' before 'invoke' with coroutine")
                        outcome = null
                    }
                } else {
                    ehd.R(result)
                    val source = node.q
                    if (source != null) {
                        val wrapped = w88(interaction)
                        this.label = 1
                        if (source.a(wrapped, this) === suspended) {
                            outcome = suspended
                        }
                    }
                }
                return outcome
            }
            2 -> {
                val suspended = o92.COROUTINE_SUSPENDED
                val label = this.label
                if (label != 0) {
                    if (label == 1) {
                        ehd.R(result)
                    } else {
                        c.j("call to 'resume' before 'invoke' with coroutine")
                        outcome = null
                    }
                } else {
                    ehd.R(result)
                    val source = node.q
                    if (source != null) {
                        // this case sends the interaction itself, unwrapped
                        this.label = 1
                        if (source.a(interaction, this) === suspended) {
                            outcome = suspended
                        }
                    }
                }
                return outcome
            }
            else -> {
                val suspended = o92.COROUTINE_SUSPENDED
                val label = this.label
                if (label != 0) {
                    if (label == 1) {
                        ehd.R(result)
                    } else {
                        c.j("call to 'resume' before 'invoke' with coroutine")
                        outcome = null
                    }
                } else {
                    ehd.R(result)
                    val source = node.q
                    if (source != null) {
                        // Kind 3, and any kind that create mapped to it, wraps the interaction in
                        // y88 rather than w88.
                        val wrapped = y88(interaction)
                        this.label = 1
                        if (source.a(wrapped, this) === suspended) {
                            outcome = suspended
                        }
                    }
                }
                return outcome
            }
        }
    }
}

/*
 * Defines a source whose raw fetch result is turned into a token. resolveToken calls fetchRaw,
 * possibly across a suspension, and returns the first capture group of TokenPatterns.pattern found
 * in the returned string.
 */
package unnamed

import ads_mobile_sdk.TokenContinuation

interface PrefetchSource {

    /**
     * The default returns null, which makes resolveToken return null.
     */
    fun fetchRaw(): Any? {
        return null
    }

    fun fetchSuspend(continuation: TaskContinuation): Any?

    fun refresh(continuation: TaskContinuation): Any?

    companion object {
        @JvmStatic
        fun resolveToken(source: PrefetchSource, continuation: TaskContinuation): Any? {
            // Reuse the caller's frame when resuming, otherwise start a new one.
            val frame: TokenContinuation
            // The sign bit of label marks a resumption. Label 1 means fetchRaw already suspended,
            // and its value arrives in frame.result.
            if (continuation is TokenContinuation && (continuation.label and Int.MIN_VALUE) != 0) {
                continuation.label = continuation.label - Int.MIN_VALUE
                frame = continuation
            } else {
                frame = TokenContinuation(source, continuation)
            }
            var result = frame.result
            val suspended = CoroutineMarker.COROUTINE_SUSPENDED
            val label = frame.label
            if (label != 0) {
                if (label != 1) {
                    StateErrors.raise("call to 'resume' before 'invoke' with coroutine")
                    return null
                }
                Helpers.throwOnFailure(result)
            } else {
                Helpers.throwOnFailure(result)
                frame.label = 1
                result = source.fetchRaw()
                if (result === suspended) {
                    return suspended
                }
            }
            // A null result or a string with no match gives null; otherwise group 1 of the match
            // is returned.
            val token = result as String?
            if (token != null) {
                val match = TextPattern.find(TokenPatterns.pattern, token)
                if (match != null) {
                    return (match.groupValues() as GroupList).get(1) as String
                }
            }
            return null
        }
    }
}

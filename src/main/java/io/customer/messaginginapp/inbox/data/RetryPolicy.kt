/*
 * Runs a suspending block until it returns, catching any Throwable and retrying up to the policy's
 * attempt count, with waits in between through the injectable wait function. Each failure is
 * reported to onRetry, and the last failure is rethrown.
 */
package io.customer.messaginginapp.inbox.data

import kotlinx.coroutines.delay

/**
 * Back-off retry runner.
 *
 * Each attempt that raises Throwable is given up to [RetryPolicy.maxAttempts]
 * tries with [RetryPolicy.delayForAttempt] milliseconds between them.
 */
internal suspend fun <T> retryWithBackoff(
    policy: RetryPolicy,
    wait: suspend (Long) -> Unit = { delay(it) },
    onRetry: (attempt: Int, delayMs: Long?) -> Unit = { _, _ -> },
    block: suspend () -> T,
): T {
    var lastError: Throwable? = null
    repeat(policy.maxAttempts) { attempt ->
        try {
            return block()
        } catch (error: Throwable) {
            lastError = error
            // With maxAttempts 3, attempts 0 and 1 wait first, while attempt 2 reports a null
            // delay and does not wait.
            if (attempt == policy.maxAttempts - 1) {
                onRetry(attempt, null)
            } else {
                val nextDelay = policy.delayForAttempt(attempt)
                onRetry(attempt, nextDelay)
                wait(nextDelay)
            }
        }
    }
    // This fallback is reached only when maxAttempts is zero or less, because then no attempt
    // runs.
    throw lastError ?: InboxFetchException(message = "retry exhausted with no captured error")
}

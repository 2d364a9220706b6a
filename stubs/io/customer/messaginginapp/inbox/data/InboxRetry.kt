// Stand-in for Customer.io's inbox retry settings and fetch error, used by the retry runner.
package io.customer.messaginginapp.inbox.data

class RetryPolicy(val maxAttempts: Int, private val delayMs: Long) {
    fun delayForAttempt(attempt: Int): Long = delayMs
}

class InboxFetchException(message: String) : Exception(message)

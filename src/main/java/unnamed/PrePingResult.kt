/*
 * A sealed result: either one of three enum outcomes or an error wrapping the thrown cause.
 */
package unnamed

/** What TalentCoregRepository.prePing makes of talent.com's lead-verify answer. */
sealed interface PrePingResult

enum class PrePingOutcome : PrePingResult {
    NOT_DUPLICATE,
    DUPLICATE,
    EMPTY_RESPONSE,
}

data class PrePingError(val cause: Throwable) : PrePingResult

/*
 * A closed set of outcomes for one co-registration run, so a when over TalentCoregResult needs no
 * else branch. The reasons for skipping are enum values. The other outcomes carry the parsed reply
 * when there was one, or the failure and any raw body.
 */
package unnamed

/** The outcome of TalentCoregRegistrationJob.run. */
sealed interface TalentCoregResult

/** Input, source or IP was missing, so nothing was sent. */
enum class TalentCoregSkipped : TalentCoregResult {
    INVALID_INPUT,
    MISSING_SOURCE,
    MISSING_IP,
}

data class TalentCoregRegistered(val response: TalentCoregResponse) : TalentCoregResult

data class TalentCoregDuplicate(val response: TalentCoregResponse?) : TalentCoregResult

data class TalentCoregInvalid(val message: String?, val response: TalentCoregResponse?) : TalentCoregResult

data class TalentCoregFailure(val body: String?, val cause: Throwable) : TalentCoregResult {
    /**
     * Builds a failure from its cause alone, with body set to null.
     */
    constructor(cause: Throwable) : this(null, cause)
}

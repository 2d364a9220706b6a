/*
 * The closed result of a feed search: either one of two reasons no search ran, or the jobs that
 * were found. SearchResult is declared outside the sealed class but still extends it.
 */
package unnamed

/** The Talent job feed's answer to one search. */
sealed class TalentFeedResult {
    /** The feed is switched off in Remote Config. */
    object DISABLED : TalentFeedResult()

    /** Title, city or country missing: nothing was asked. */
    object INVALID_INPUT : TalentFeedResult()
}

data class SearchResult(val jobs: List<TalentJobFeedItem>) : TalentFeedResult()

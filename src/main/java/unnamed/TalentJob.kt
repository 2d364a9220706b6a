package unnamed

/** One job advert of the Talent feed; url opens it in the browser. */
data class TalentJob(
    @JvmField val id: String,
    @JvmField val title: String,
    @JvmField val company: String?,
    @JvmField val location: String?,
    @JvmField val url: String,
)

package unnamed

import java.time.LocalDate

/** One job advert of the Talent feed; url opens it in the browser. */
data class TalentJob(
    @JvmField val id: String,
    @JvmField val title: String,
    @JvmField val companyName: String?,
    @JvmField val location: String?,
    @JvmField val logoUrl: String?,
    @JvmField val postedDate: LocalDate?,
    @JvmField val url: String,
)

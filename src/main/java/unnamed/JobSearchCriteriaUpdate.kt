package unnamed

/**
 * The job-search criteria the user last saved (or a part of them); a null field was never set.
 */
data class JobSearchCriteriaUpdate(
    @JvmField val jobTitle: String?,
    @JvmField val city: String?,
    @JvmField val radius: Int?,
    @JvmField val country: JobCountry?,
) {
    /** Fields still unset take the profile's values. */
    fun resolve(defaultJobTitle: String?, defaultCity: String?, defaultCountry: JobCountry?, defaultRadius: Int?) =
        JobSearchCriteriaUpdate(jobTitle ?: defaultJobTitle, city ?: defaultCity, radius ?: defaultRadius, country ?: defaultCountry)
}

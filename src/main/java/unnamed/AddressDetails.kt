/*
 * An immutable set of pending job-search values. resolve fills the unset ones from saved values,
 * and copyWith replaces chosen ones while keeping the radius. For example, a null city with a
 * saved city of "  " stays null after resolve.
 */
package unnamed

/**
 * Job-search values not yet saved: the job title, the city and its country, and the radius; null
 * means the saved value holds.
 */
data class AddressDetails(
    @JvmField val jobTitle: String?,
    @JvmField val city: String?,
    @JvmField val country: JobCountry?,
    @JvmField val radius: Int?,
) {
    /**
     * The values still unset taken from the saved ones; a blank saved title or city is none, so the
     * next load still takes its default (the CV's job title).
     */
    fun resolve(defaultJobTitle: String?, defaultCity: String?, defaultCountry: JobCountry?, defaultRadius: Int?): AddressDetails =
        AddressDetails(jobTitle ?: defaultJobTitle?.takeIf { it.isNotBlank() }, city ?: defaultCity?.takeIf { it.isNotBlank() },
            country ?: defaultCountry, radius ?: defaultRadius)

    /**
     * For example, mask 5 (bits 1 and 4) keeps the details' job title and country and takes the
     * passed city. Mask 0 takes all three passed values, nulls included.
     */
    companion object {
        /**
         * Each set bit of mask keeps that field (job title 1, city 2, country 4); the radius is
         * always kept.
         */
        @JvmStatic
        fun copyWith(details: AddressDetails, jobTitle: String?, city: String?, country: JobCountry?, mask: Int): AddressDetails =
            details.copy(
                jobTitle = if (mask and 1 != 0) details.jobTitle else jobTitle,
                city = if (mask and 2 != 0) details.city else city,
                country = if (mask and 4 != 0) details.country else country,
            )
    }
}

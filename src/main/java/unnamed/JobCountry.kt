/*
 * Thirteen constants. JobSearchRepository sends country.name as countryCode and puts it in its
 * cache keys.
 */
package unnamed

/**
 * The countries job search covers, named by their ISO country codes; stored by constant name.
 */
enum class JobCountry {
    US,
    GB,
    CA,
    AU,
    NZ,
    IE,
    IN,
    ZA,
    DE,
    FR,
    ES,
    IT,
    NL,
}

package unnamed

/**
 * Whether an algorithm kind may be used under the FIPS rule. Only a build restricted to FIPS-only
 * algorithms refuses any; this app is not built so, so every kind is allowed.
 */
object FipsCompatibility {
    @JvmStatic
    fun isCompatible(kind: Int): Boolean = true
}

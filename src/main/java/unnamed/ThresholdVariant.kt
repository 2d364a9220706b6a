/*
 * Each constant fixes its two cutoffs; value repeats the constant's name, so A reports "A".
 */
package unnamed

/**
 * The score thresholds of the monetization tiers: A by default, B when the remote flag lowers them.
 */
enum class ThresholdVariant(@JvmField val highThreshold: Int, @JvmField val mediumThreshold: Int) {
    A(70, 40),
    B(60, 30),
    ;

    /** The variant as reported to analytics. */
    @JvmField
    val value: String = name
}

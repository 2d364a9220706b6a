/*
 * Three levels in ascending order, so comparing constants by ordinal ranks devices. An empty hash
 * array matches no manufacturer.
 */
package unnamed

/**
 * The measured performance class of the device, lowest first. [value] is the word
 * DevicePerformanceDetector writes to its cache file ("low", "average", "high").
 */
enum class PerformanceLevel(@JvmField val value: String) {
    Low("low"),
    Average("average"),
    High("high"),
    ;

    companion object {
        /**
         * String hash codes of the upper-cased SoC manufacturers that count as low-end from API 31.
         * The recovered code does not hold the shipped list, so none is listed here.
         */
        @JvmField
        val LOW_END_SOC_HASHES: IntArray = intArrayOf()
    }
}

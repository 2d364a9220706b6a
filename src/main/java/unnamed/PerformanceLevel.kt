package unnamed

/**
 * The measured performance class of the device, lowest first.
 */
enum class PerformanceLevel {
    Low,
    Average,
    High,
}

/*
 * Each constant's value is its lowercase name, for example TABLET carries "tablet".
 */
package unnamed

/**
 * The kind of device the app runs on, with the value reported as its device category; tablets and
 * desktops carry a score weight.
 */
enum class DeviceClass(@JvmField val value: String) {
    PHONE("phone"),
    TABLET("tablet"),
    DESKTOP("desktop"),
    UNKNOWN("unknown"),
}

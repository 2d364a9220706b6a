package unnamed

/**
 * The kind of device the app runs on; tablets and desktops carry a score weight.
 */
enum class DeviceClass {
    PHONE,
    TABLET,
    DESKTOP,
    UNKNOWN,
}

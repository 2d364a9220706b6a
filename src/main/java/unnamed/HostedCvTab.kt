package unnamed

/** The hosted-CV screen's tabs: the offer, the upload (or sign-in) and the published CV. */
enum class HostedCvTab {
    SALES,
    UPLOAD,
    VIEW,
}

/*
 * A plain enum with three constants. Renaming SALES or UPDATE would stop stored screen types from
 * matching.
 */
package unnamed

/**
 * The hosted-CV screen's tabs: the offer, the upload (or sign-in) and the published CV's update
 * form. Their names are the hosted_cv_screen_type the user document stores (SALES, UPDATE).
 */
enum class HostedCvTab {
    SALES,
    UPLOAD,
    UPDATE,
}

/*
 * Builds a ClientInfo from an offering context and optional SDK details, but returns null when
 * every input is absent. For example, with no bundle identifier, no version info and all three
 * optional parameters null, the result is null rather than an empty object.
 */
package unnamed

object ClientInfoFactory {

    fun fromContext(
        offeringContext: OfferingContext,
        sdkName: String? = null,
        sdkVersion: String? = null,
        baseUrlOverride: String? = null,
    ): ClientInfo? = if (offeringContext.bundleIdentifier != null || offeringContext.appVersionInfo != null ||
        sdkName != null || sdkVersion != null || baseUrlOverride != null
    ) {
        ClientInfo(
            bundleIdentifier = offeringContext.bundleIdentifier,
            appVersion = offeringContext.appVersionInfo?.appVersion,
            buildNumber = offeringContext.appVersionInfo?.buildNumber,
            sdkName = sdkName,
            sdkVersion = sdkVersion,
            baseUrlOverride = baseUrlOverride,
        )
    } else {
        null
    }
}

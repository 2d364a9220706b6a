/*
 * Turns a credential type string and its request bundles into a typed creation request. Password
 * requests and public-key requests with the create subtype get dedicated request classes. Any
 * other type or subtype throws UnrecognizedRequestException, which is caught here to build a
 * generic custom request from the same bundles.
 */
package unnamed

import android.os.Bundle

class CredentialRequestFactory {

    /**
     * Creates a concrete credential creation request from bundled parameters, falling back to a
     * custom request when the type or subtype is not recognised.
     */
    @JvmOverloads
    fun createFrom(
        type: String,
        requestDataBundle: Bundle,
        candidateProviderDataBundle: Bundle,
        isSystemProviderRequired: Boolean,
        origin: String? = null,
    ): CredentialCreationRequest {
        return try {
            when (type) {
                "android.credentials.TYPE_PASSWORD_CREDENTIAL" -> {
                    PasswordCreationRequest.createFrom(
                        requestDataBundle, origin, candidateProviderDataBundle
                    )
                }
                "androidx.credentials.TYPE_PUBLIC_KEY_CREDENTIAL" -> {
                    // A public-key type alone is not enough; the subtype key in the request bundle
                    // must match as well, or the custom fallback is used.
                    val subType = requestDataBundle.getString(
                        "androidx.credentials.BUNDLE_KEY_SUBTYPE"
                    )
                    when (subType) {
                        "androidx.credentials.BUNDLE_VALUE_SUBTYPE_CREATE_PUBLIC_KEY_CREDENTIAL_REQUEST" ->
                            PublicKeyCreationRequest.createFrom(
                                requestDataBundle, origin, candidateProviderDataBundle
                            )
                        else -> throw UnrecognizedRequestException()
                    }
                }
                else -> throw UnrecognizedRequestException()
            }
        } catch (e: UnrecognizedRequestException) {
            // Only UnrecognizedRequestException lands here; other exceptions propagate to the
            // caller.
            val clientInfo = CredentialClientInfo.createFrom(requestDataBundle)
            // Both flags default to false when the bundle lacks the key.
            val isAutoSelectAllowed = requestDataBundle.getBoolean(
                "androidx.credentials.BUNDLE_KEY_IS_AUTO_SELECT_ALLOWED", false)
            val preferImmediatelyAvailableCredentials = requestDataBundle.getBoolean(
                "androidx.credentials.BUNDLE_KEY_PREFER_IMMEDIATELY_AVAILABLE_CREDENTIALS", false)

            val customRequest = CustomCredentialCreationRequest(type, requestDataBundle, candidateProviderDataBundle,
                isSystemProviderRequired, isAutoSelectAllowed, clientInfo, origin,
                preferImmediatelyAvailableCredentials)
            // The custom request is returned only for a non-empty type; an empty type goes to
            // FailFast.fail instead.
            if (type.isNotEmpty()) {
                customRequest
            } else {
                FailFast.fail("type should not be empty")
            }
        }
    }
}

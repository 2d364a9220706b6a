// Stand-in for the WebView support library boundary type ProfileStoreBoundaryInterface: no WebView provider is present.
package org.chromium.support_lib_boundary;

/**
 * Declares no methods here, unlike the support library's interface, which declares the provider's
 * calls.
 */
public interface ProfileStoreBoundaryInterface {
}

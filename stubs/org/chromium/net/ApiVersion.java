// Stand-in for the Cronet API's ApiVersion: the version of this stand-in API.
package org.chromium.net;

public final class ApiVersion {
    private ApiVersion() {
    }

    /**
     * Fixed here; Cronet's returns its own build's version.
     */
    public static String getCronetVersion() {
        return "120.0.0.0";
    }
}

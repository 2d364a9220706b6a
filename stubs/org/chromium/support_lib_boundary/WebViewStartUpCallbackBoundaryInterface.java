// Stand-in for the WebView support library boundary type WebViewStartUpCallbackBoundaryInterface.
package org.chromium.support_lib_boundary;

import java.lang.reflect.InvocationHandler;

public interface WebViewStartUpCallbackBoundaryInterface {
    void onSuccess(InvocationHandler result);
}

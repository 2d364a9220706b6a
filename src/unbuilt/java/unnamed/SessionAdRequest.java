/*
 * Ad request type that passes its config, loader factory, event listener, scope and error handler
 * unchanged to AdRequestBase.
 */
package unnamed;

import ads_mobile_sdk.AdErrorHandler;
import ads_mobile_sdk.AdEventListener;
import ads_mobile_sdk.AdLoaderFactory;
import ads_mobile_sdk.AdRequestBase;
import ads_mobile_sdk.AdRequestConfig;

public final class SessionAdRequest extends AdRequestBase {
    public SessionAdRequest(
            AdRequestConfig request,
            AdLoaderFactory factory,
            AdEventListener listener,
            RequestScope coroutineScope,
            AdErrorHandler errorHandler) {
        super(request, factory, listener, coroutineScope, errorHandler);
    }
}

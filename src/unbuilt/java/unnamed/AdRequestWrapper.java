/*
 * Final subclass of ads_mobile_sdk.xq that adds no fields or methods of its own.
 */
package unnamed;

public final class AdRequestWrapper extends ads_mobile_sdk.xq {

    public AdRequestWrapper(RequestContext requestContext, ads_mobile_sdk.ic0 requestOptions, ads_mobile_sdk.d54 eventEmitter,
            CoroutineScope scope, ads_mobile_sdk.x81 signalsCollector, ads_mobile_sdk.um adManager,
            ads_mobile_sdk.fy3 clock, AdConfig config, ads_mobile_sdk.a83 sdk, long timestamp, int requestIndex,
            ads_mobile_sdk.l2 listener, ads_mobile_sdk.uz responseHandler, ads_mobile_sdk.uh3 tracker, String adUnitId,
            ads_mobile_sdk.tq2 logger) {
        // All sixteen constructor arguments reach the superclass constructor unchanged and in the
        // same order; this class adds no checks of its own.
        super(requestContext, requestOptions, eventEmitter, scope, signalsCollector, adManager, clock, config, sdk,
                timestamp, requestIndex, listener, responseHandler, tracker,
                adUnitId,
                logger);
    }
}

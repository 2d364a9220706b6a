/*
 * Declares a controller contract that processes a request, waits for completion through a Kotlin
 * continuation, exposes identity, scoring and response details, and supports teardown.
 */
package unnamed;

public interface AdController {
   ads_mobile_sdk.fy3 getState();

   Object process(ads_mobile_sdk.pz2 request);

   void awaitCompletion(kotlin.coroutines.Continuation continuation);

   void setResponseInfo(AdResponseDetails responseInfo);

   String getIdentifier();

   ads_mobile_sdk.l2 getListener();

   void destroy();

   ads_mobile_sdk.gw2 getConfiguration();

   double getScore();

   AdEventSource getEventSource();

   String getAdUnitId();

   AdResponseDetails getResponseInfo();
}

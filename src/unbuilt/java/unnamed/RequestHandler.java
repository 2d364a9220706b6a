/*
 * Cancelable handler that takes an ads_mobile_sdk Request and a Continuation.
 */
package unnamed;

public interface RequestHandler extends Cancelable {
    Object handle(ads_mobile_sdk.Request request, Continuation continuation);
}

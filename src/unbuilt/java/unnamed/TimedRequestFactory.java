/*
 * Creates a RequestResult from a scope, a source and a long timeoutMs value.
 */
package unnamed;

public interface TimedRequestFactory extends ResultCollector {
    RequestResult createRequest(RequestScope scope, RequestSource source, long timeoutMs);
}

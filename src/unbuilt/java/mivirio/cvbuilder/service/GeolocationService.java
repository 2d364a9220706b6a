package mivirio.cvbuilder.service;

import unnamed.Continuation2;
import unnamed.HttpGet;

public interface GeolocationService {

    /**
     * Relative path, so the host comes from the base URL of the client that builds this service.
     */
    @HttpGet("json")
    Object getGeoLocation(Continuation2<? super GeolocationResponse> continuation);
}

package mivirio.cvbuilder.service;

import unnamed.Continuation2;
import unnamed.HttpGet;

public interface IpAddressService {

    /**
     * Relative path; the query string asks for format=json.
     */
    @HttpGet("?format=json")
    Object getIpAddress(Continuation2<? super IpAddressResponse> continuation);
}

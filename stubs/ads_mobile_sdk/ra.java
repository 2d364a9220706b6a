// Stand-in for the Google Mobile Ads SDK's internal attestation request (shipped name ra): the OMID URL's query parameters.
package ads_mobile_sdk;

import java.util.Map;

public class ra {
    public final Map params;

    public ra(Map params) {
        this.params = params;
    }
}

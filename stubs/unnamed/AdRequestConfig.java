// Stand-in for the Mobile Ads SDK's ad request (unit id, keywords, content URL, extras...): held, never sent.
package unnamed;

import android.os.Bundle;

import java.util.Map;
import java.util.Set;

/**
 * Keeps each request setting exactly as passed; the constructor stores every argument without
 * copying, checking or sending anything.
 */
public final class AdRequestConfig {
    public final String adUnitId;
    public final Set keywords;
    public final String contentUrl;
    public final Map customTargeting;
    public final Bundle extras;
    public final Set neighboringUrls;
    public final Set categoryExclusions;
    public final Map networkExtras;
    public final Object requestAgent;

    public AdRequestConfig(String adUnitId, Set keywords, String contentUrl, Map customTargeting, Bundle extras,
            Set neighboringUrls, Set categoryExclusions, Map networkExtras, Object requestAgent) {
        this.adUnitId = adUnitId;
        this.keywords = keywords;
        this.contentUrl = contentUrl;
        this.customTargeting = customTargeting;
        this.extras = extras;
        this.neighboringUrls = neighboringUrls;
        this.categoryExclusions = categoryExclusions;
        this.networkExtras = networkExtras;
        this.requestAgent = requestAgent;
    }
}

/*
 * Immutable holder for four configuration values read under JSON keys: a list of URLs, a refresh
 * interval, a query id and response extras. equals, hashCode and toString are built from these
 * fields rather than from object identity.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class ParentCommonConfig {

    @JsonKey("nofill_urls")
    public final List<String> noFillUrls;

    @JsonKey("refresh_interval")
    public final long refreshInterval;

    @JsonKey("gws_query_id")
    public final String gwsQueryId;

    @JsonKey("response_info_extras")
    public final ResponseExtras responseInfoExtras;

    /**
     * The caller's ArrayList is stored as the same reference, so later changes to it show through
     * noFillUrls; no argument is checked for null.
     */
    public ParentCommonConfig(ArrayList noFillUrls, long refreshInterval, String gwsQueryId, ResponseExtras responseInfoExtras) {
        this.noFillUrls = noFillUrls;
        this.refreshInterval = refreshInterval;
        this.gwsQueryId = gwsQueryId;
        this.responseInfoExtras = responseInfoExtras;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // instanceof is false for null, so a null argument also returns false here.
        if (!(obj instanceof ParentCommonConfig)) {
            return false;
        }
        ParentCommonConfig other = (ParentCommonConfig) obj;
        // Fields are compared in declaration order, and the first mismatch returns false;
        // refreshInterval is a primitive, so it is compared with != instead of the helper.
        if (!ObjectChecks.areEqual(this.noFillUrls, other.noFillUrls)) {
            return false;
        }
        if (this.refreshInterval != other.refreshInterval) {
            return false;
        }
        return ObjectChecks.areEqual(this.gwsQueryId, other.gwsQueryId) && ObjectChecks.areEqual(this.responseInfoExtras, other.responseInfoExtras);
    }

    @Override
    public final int hashCode() {
        // Folds the list hash, the interval and the query id into one value using 31 as the
        // multiplier; noFillUrls and responseInfoExtras are dereferenced directly, so both must be
        // non-null here.
        int hash = CodeHelpers.hashLong(this.noFillUrls.hashCode() * 31, this.refreshInterval, 31);
        int combined = TypefaceCallback.combineHash(this.gwsQueryId, hash);
        return this.responseInfoExtras.payload.hashCode() + combined;
    }

    @Override
    public final String toString() {
        List<String> list = this.noFillUrls;
        long interval = this.refreshInterval;
        String queryId = this.gwsQueryId;
        ResponseExtras extras = this.responseInfoExtras;
        return "ParentCommonConfig(noFillUrls=" + list + ", refreshIntervalInSeconds=" + interval + ", gwsQueryId=" + queryId + ", responseInfoExtras=" + extras + ")";
    }
}

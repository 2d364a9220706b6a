/*
 * Reads two duration flags by key through getConfigValue and returns the resolved Duration's
 * value. The defaults are 60 seconds for the full-load timeout and 30 days for the core time to
 * live.
 */
package unnamed;

public final class SdkFlagsConfig extends SdkConfigBase {
    public final long getJsEngFullLoadTimeoutMillis() {
        return ((Duration) getConfigValue("gads:js_eng_full_load:timeout_millis", new Duration(DurationCompanion.toDuration(60, DurationUnit.SECONDS)), ads_mobile_sdk.as.a$6)).value;
    }

    public final long getSdkCoreTtlSeconds() {
        return ((Duration) getConfigValue("gads:sdk_core_ttl_seconds", new Duration(DurationCompanion.toDuration(30, DurationUnit.DAYS)), ads_mobile_sdk.as.a$10)).value;
    }

    public SdkFlagsConfig(SdkContext sdkContext) {
        super(sdkContext);
    }
}

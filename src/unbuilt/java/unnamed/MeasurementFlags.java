/*
 * Holds one boolean flag, created through FlagRegistry.FACTORY with default false.
 */
package unnamed;

public final class MeasurementFlags {
    public static final BooleanPreference lastDeepLinkReferrerCampaignFlag = FlagRegistry.FACTORY.createFlag("measurement.sdk.collection.last_deep_link_referrer_campaign2", false);
}

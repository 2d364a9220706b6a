/*
 * Holds an ad configuration whose fields are each tagged with the JSON key they correspond to,
 * most of them lists of tracking URLs. The constructor takes every field except rewardsBundles,
 * which starts as ConverterRegistry.empty and is the only non-final field. equals and hashCode
 * both cover all fourteen fields, so replacing rewardsBundles changes both results.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

public final class ParentAdConfig {
    @JsonKey("ad_source_name")
    public final String adSourceName;
    @JsonKey("click_urls")
    public final List<String> clickUrls;
    @JsonKey("initial_ad_unit_id")
    public final String innerAdUnitId;
    @JsonKey("fill_urls")
    public final List<String> fillUrls;
    @JsonKey("imp_urls")
    public final List<String> impressionUrls;
    @JsonKey("manual_tracking_urls")
    public final List<String> manualTrackingUrls;
    @JsonKey("recursive_signal_collection")
    public final NativeMessageBatch recursiveSignalCollectionConfig;
    @JsonKey("video_complete_urls")
    public final List<String> videoCompleteUrls;
    @JsonKey("recursive_request_parameters")
    public final NativeMessagePayload recursiveRequestParameters;
    @JsonKey("video_reward_urls")
    public final List<String> videoRewardUrls;
    @JsonKey("rewards")
    public List<Bundle> rewardsBundles;
    @JsonKey("video_start_urls")
    public final List<String> videoStartUrls;
    @JsonKey("is_closable_area_disabled")
    public final boolean closableAreaDisabled;
    @JsonKey("is_analytics_logging_enabled")
    public final boolean analyticsLoggingEnabled;

    /**
     * Parameters do not follow field declaration order: str is innerAdUnitId, str2 adSourceName,
     * then the seven lists as click, impression, manual tracking, fill, video start, video reward
     * and video complete URLs, then closableAreaDisabled, recursiveRequestParameters,
     * analyticsLoggingEnabled and recursiveSignalCollectionConfig. The lists are stored as given,
     * without copying.
     */
    public ParentAdConfig(String str, String str2, ArrayList arrayList, ArrayList arrayList2, ArrayList arrayList3, ArrayList arrayList4, ArrayList arrayList5, ArrayList arrayList6, ArrayList arrayList7, boolean z, NativeMessagePayload nativeMessagePayload, boolean z2, NativeMessageBatch nativeMessageBatch) {
        this.innerAdUnitId = str;
        this.adSourceName = str2;
        this.clickUrls = arrayList;
        this.impressionUrls = arrayList2;
        this.manualTrackingUrls = arrayList3;
        this.fillUrls = arrayList4;
        this.videoStartUrls = arrayList5;
        this.videoRewardUrls = arrayList6;
        this.videoCompleteUrls = arrayList7;
        this.closableAreaDisabled = z;
        this.recursiveRequestParameters = nativeMessagePayload;
        this.analyticsLoggingEnabled = z2;
        // Not a constructor argument; every new instance starts from the same
        // ConverterRegistry.empty value.
        this.rewardsBundles = ConverterRegistry.empty;
        this.recursiveSignalCollectionConfig = nativeMessageBatch;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ParentAdConfig)) {
            return false;
        }
        ParentAdConfig parentAdConfig = (ParentAdConfig) obj;
        if (!Intrinsics.areEqual(this.innerAdUnitId, parentAdConfig.innerAdUnitId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.adSourceName, parentAdConfig.adSourceName)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.clickUrls, parentAdConfig.clickUrls)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.impressionUrls, parentAdConfig.impressionUrls)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.manualTrackingUrls, parentAdConfig.manualTrackingUrls)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.fillUrls, parentAdConfig.fillUrls)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.videoStartUrls, parentAdConfig.videoStartUrls)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.videoRewardUrls, parentAdConfig.videoRewardUrls)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.videoCompleteUrls, parentAdConfig.videoCompleteUrls)) {
            return false;
        }
        if (this.closableAreaDisabled != parentAdConfig.closableAreaDisabled) {
            return false;
        }
        if (!Intrinsics.areEqual(this.recursiveRequestParameters, parentAdConfig.recursiveRequestParameters)) {
            return false;
        }
        if (this.analyticsLoggingEnabled != parentAdConfig.analyticsLoggingEnabled) {
            return false;
        }
        if (!Intrinsics.areEqual(this.rewardsBundles, parentAdConfig.rewardsBundles)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.recursiveSignalCollectionConfig, parentAdConfig.recursiveSignalCollectionConfig)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // innerAdUnitId is dereferenced directly, so hashing needs it non-null, while equals
        // accepts null there.
        int hashCode = this.innerAdUnitId.hashCode();
        // Folds adSourceName and then the seven URL lists into the running value in constructor
        // order through helper combiners; the innermost call starts from innerAdUnitId's hash
        // times 31.
        int hashCode2 = MiscHelpers.combineHash(MiscHelpers.combineHash(MiscHelpers.combineHash(MiscHelpers.combineHash(MiscHelpers.combineHash(MiscHelpers.combineHash(MiscHelpers.combineHash(TypefaceCallback.combineHash(this.adSourceName, hashCode * 31), this.clickUrls), this.impressionUrls), this.manualTrackingUrls), this.fillUrls), this.videoStartUrls), this.videoRewardUrls), this.videoCompleteUrls);
        // Each boolean adds 1 or 0 before the next multiply by 31: with a running value of 10 and
        // closableAreaDisabled true, (10 + 1) * 31 = 341 is passed on to HashMixer.
        int i = this.closableAreaDisabled ? 1 : 0;
        hashCode2 = HashMixer.combineHash(this.recursiveRequestParameters, (hashCode2 + i) * 31);
        i = this.analyticsLoggingEnabled ? 1 : 0;
        // A null rewardsBundles contributes 0 instead of throwing.
        i = ((hashCode2 + i) * 31) + (this.rewardsBundles == null ? 0 : this.rewardsBundles.hashCode());
        NativeMessageBatch nativeMessageBatch = this.recursiveSignalCollectionConfig;
        // The batch is hashed through its data field rather than its own hashCode, and contributes
        // 0 when null.
        return (i * 31) + (nativeMessageBatch != null ? nativeMessageBatch.data.hashCode() : 0);
    }

    @Override
    public final String toString() {
        String str = this.innerAdUnitId;
        String str2 = this.adSourceName;
        List list = this.clickUrls;
        List list2 = this.impressionUrls;
        List list3 = this.manualTrackingUrls;
        List list4 = this.fillUrls;
        List list5 = this.videoStartUrls;
        List list6 = this.videoRewardUrls;
        List list7 = this.videoCompleteUrls;
        boolean z = this.closableAreaDisabled;
        NativeMessagePayload nativeMessagePayload = this.recursiveRequestParameters;
        boolean z2 = this.analyticsLoggingEnabled;
        List list8 = this.rewardsBundles;
        NativeMessageBatch nativeMessageBatch = this.recursiveSignalCollectionConfig;
        // Values are read into locals first, then appended with their labels in constructor order,
        // closing with recursiveSignalCollectionConfig.
        StringBuilder append = HashUtils.builderOf("ParentAdConfig(innerAdUnitId=", str, ", adSourceName=", str2, ", clickUrls=").append(list).append(", impressionUrls=").append(list2).append(", manualTrackingUrls=").append(list3).append(", fillUrls=").append(list4).append(", videoStartUrls=").append(list5).append(", videoRewardsUrls=").append(list6).append(", videoCompleteUrls=").append(list7).append(", isClosableAreaDisabled=").append(z).append(", recursiveRequestParameters=").append(nativeMessagePayload).append(", isAnalyticsLoggingEnabled=").append(z2).append(", rewardsBundles=").append(list8).append(", recursiveSignalCollectionConfig=");
        append.append(nativeMessageBatch).append(")");
        return append.toString();
    }
}

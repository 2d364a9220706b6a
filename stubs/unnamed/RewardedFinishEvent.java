// Stand-in for RevenueCat's ad event telling that a rewarded-ad prompt was finished with: the fields the app sends.
package unnamed;

public final class RewardedFinishEvent {
    public final String mediatorName;
    public final String adFormat;
    public final String placement;
    public final String adUnitId;
    public final AdTrigger trigger;

    public RewardedFinishEvent(String mediatorName, String adFormat, String placement, String adUnitId, AdTrigger trigger) {
        this.mediatorName = mediatorName;
        this.adFormat = adFormat;
        this.placement = placement;
        this.adUnitId = adUnitId;
        this.trigger = trigger;
    }
}

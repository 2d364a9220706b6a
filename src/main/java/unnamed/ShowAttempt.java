/*
 * Holds the ad request for one attempt to show a rewarded ad. ShowListener later compares this
 * attempt object against the manager's show slot to decide whether to free it.
 */
package unnamed;

/** One attempt to show a rewarded ad; RewardedAdManager.activeShow holds it while it runs. */
public final class ShowAttempt {
    public final AdRequest request;

    public ShowAttempt(AdRequest request) {
        this.request = request;
    }
}

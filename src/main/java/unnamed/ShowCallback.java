/*
 * Pairs a show attempt with its RewardedAdManager, so both reach the ad lookup as a single value
 * along with the ad it takes.
 */
package unnamed;

/** The show attempt and its manager, handed to the ad lookup with the ad taken for it. */
public final class ShowCallback {
    public final ShowAttempt attempt;
    public final RewardedAdManager manager;

    public ShowCallback(ShowAttempt attempt, RewardedAdManager manager) {
        this.attempt = attempt;
        this.manager = manager;
    }
}

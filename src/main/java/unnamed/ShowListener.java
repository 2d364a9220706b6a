/*
 * Handles the callbacks of a rewarded ad that is on screen, using the attempt, manager, limit,
 * request and ad captured when the show began. Earning the reward runs the request's fallback
 * action. Dismissing the ad hands the manager's single show slot back, but only if the slot still
 * belongs to this attempt.
 */
package unnamed;

/**
 * The events of a rewarded ad being shown: earning the reward runs the request's action, and
 * closing the ad frees the manager's show slot if this attempt still holds it.
 */
public final class ShowListener {
    public final ShowAttempt attempt;
    public final RewardedAdManager manager;
    public final DownloadLimit limit;
    public final AdRequest request;
    public final RewardedAdHandle ad;

    public ShowListener(ShowAttempt attempt, RewardedAdManager manager, DownloadLimit limit, AdRequest request,
            RewardedAdHandle ad) {
        this.attempt = attempt;
        this.manager = manager;
        this.limit = limit;
        this.request = request;
        this.ad = ad;
    }

    /**
     * The reward is delivered by running the request's onFallback action, with nothing else
     * checked first.
     */
    public void onUserEarnedReward() {
        request.onFallback.invoke();
    }

    public void onAdDismissedFullScreenContent() {
        // compareAndSet clears the slot only while it still holds this attempt. If a dismissal
        // arrives after a newer show has already claimed the slot, the newer attempt stays in
        // place.
        manager.activeShow.compareAndSet(attempt, null);
    }
}

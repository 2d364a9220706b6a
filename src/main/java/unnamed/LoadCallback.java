/*
 * Each load gets its own callback, compared by identity against the manager's current entry for
 * the same limit, so only the newest load's callbacks act. Success leaves the entry in place for
 * checkDismissed; failure clears it before anyone is notified.
 */
package unnamed;

import mivirio.cvbuilder.R;

/**
 * The load callback of one RewardedAdManager.load: token is the entry load stored in loadedAds, so
 * a result for a load that was cancelled or replaced is ignored. A loaded ad goes to the dialog
 * waiting for it; a failed load frees the limit for a later load and tells the waiting dialog.
 */
public final class LoadCallback {
    public final int kind;
    public final RewardedAdManager manager;
    public final DownloadLimit limit;
    public final Object token;

    public LoadCallback(int kind, RewardedAdManager manager, DownloadLimit limit, Object token) {
        this.kind = kind;
        this.manager = manager;
        this.limit = limit;
        this.token = token;
    }

    public void onAdPreloaded(String preloadId) {
        if (manager.loadedAds.get(limit) != token) return;
        manager.checkDismissed(limit);
    }

    public void onAdFailedToPreload(String preloadId) {
        if (manager.loadedAds.get(limit) != token) return;
        manager.loadedAds.remove(limit);
        // Only a request that is still waiting gets the unavailable message. Without one, the
        // failure just clears the slot.
        PendingAdRequest pending = manager.removePending(limit);
        if (pending != null) {
            manager.showError(pending.request, pending.dialog, R.string.rewarded_ad_unavailable_message);
        }
    }
}

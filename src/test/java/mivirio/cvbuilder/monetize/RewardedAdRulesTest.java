/*
 * Constructs RewardedAdManager directly with suppliers for its inputs. It then checks canRequest
 * per DownloadLimit, checks isCacheFresh against the supplied last-load time, and checks that
 * preloadIfNeeded with nothing to load records no ad.
 */
package mivirio.cvbuilder.monetize;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.concurrent.atomic.AtomicReference;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import mivirio.cvbuilder.AppServices;
import unnamed.DownloadLimit;
import unnamed.RewardedAdManager;

/**
 * Who may request a rewarded ad, and when the ad cache counts as fresh. With no ad to load,
 * a load leaves nothing recorded, so a later request loads again.
 */
@RunWith(RobolectricTestRunner.class)
public class RewardedAdRulesTest {

    @Test
    public void unlimitedDownloadAdsNeedEligibilityAndTheCacheExpiresAfterADay() {
        // 23 hours is 82,800,000 ms, under a day, so this instance's cache still counts as fresh.
        long twentyThreeHoursAgo = System.currentTimeMillis() - 23 * 60 * 60 * 1000L;
        // The last supplier returns false here, which refuses UnlimitedDownloads while CvScan
        // stays allowed.
        RewardedAdManager subscribed = new RewardedAdManager(AppServices.getConfigDispatcher(), () -> twentyThreeHoursAgo,
                new AtomicReference(), () -> true, null, () -> false);
        assertFalse(subscribed.canRequest(DownloadLimit.UnlimitedDownloads));
        assertTrue(subscribed.canRequest(DownloadLimit.CvScan));
        assertTrue(subscribed.isCacheFresh());

        // A load time of -1 lies far more than a day back, so the cache is stale; the last
        // supplier now returns true, and UnlimitedDownloads may be requested.
        RewardedAdManager stale = new RewardedAdManager(AppServices.getConfigDispatcher(), () -> -1L,
                new AtomicReference(), () -> true, null, () -> true);
        assertTrue(stale.canRequest(DownloadLimit.UnlimitedDownloads));
        assertFalse(stale.isCacheFresh());
        stale.preloadIfNeeded();
        // Both the map and hasLoadedAd are checked, so no ad was recorded by either route.
        assertFalse(stale.loadedAds.containsKey(DownloadLimit.CvScan));
        assertFalse(stale.hasLoadedAd(DownloadLimit.CvScan));
    }
}

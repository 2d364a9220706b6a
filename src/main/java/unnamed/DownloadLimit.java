/*
 * Order matters: reordering these constants changes which ad unit each one picks.
 */
package unnamed;

/** What a rewarded ad unlocks. The ordinals pick the ad unit: 0 is the CV scan, 1 unlimited downloads. */
public enum DownloadLimit {
    CvScan,
    UnlimitedDownloads
}

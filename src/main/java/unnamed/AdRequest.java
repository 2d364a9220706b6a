/*
 * An immutable holder passed along the rewarded-ad flow. All four fields are public finals set
 * once in the constructor, so the flow reads them directly.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import mivirio.cvbuilder.MainActivity;

/**
 * One request for a rewarded ad: the activity that shows it, the limit it unlocks, what runs when
 * the download goes on without an ad, and the download attempt it belongs to.
 */
public final class AdRequest {
    public final MainActivity activity;
    public final DownloadLimit limit;
    /**
     * A Kotlin no-argument lambda as seen from Java; invoking it returns Unit.
     */
    public final Function0<Unit> onFallback;
    public final String sourceId;

    public AdRequest(MainActivity activity, DownloadLimit limit, Function0<Unit> onFallback, String sourceId) {
        this.activity = activity;
        this.limit = limit;
        this.onFallback = onFallback;
        this.sourceId = sourceId;
    }
}

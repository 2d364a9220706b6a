/*
 * Result holding an optional PendingIntent; the no-argument constructor leaves it null, and both
 * constructors pass 0 to BaseResult.
 */
package unnamed;

import android.app.PendingIntent;

public final class PendingIntentHolder2 extends BaseResult {

    public final PendingIntent pendingIntent;

    public PendingIntentHolder2(PendingIntent pendingIntent) {
        super(0);
        this.pendingIntent = pendingIntent;
    }

    public PendingIntentHolder2() {
        super(0);
        this.pendingIntent = null;
    }
}

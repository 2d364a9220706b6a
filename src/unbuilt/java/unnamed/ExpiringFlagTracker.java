/*
 * Tracker for a FlagState that turns its active flag off after a reset event. onEvent arms the
 * reset and counts the events that follow it. accepts clears the flag on a VisitableNode3 once
 * exactly one event has followed the reset.
 */
package unnamed;

public final class ExpiringFlagTracker extends FlagTracker {

    public final FlagState flagState;
    public boolean pendingReset;
    public int skipCount;

    public ExpiringFlagTracker(FlagState flagstate) {
        this.flagState = flagstate;
    }

    @Override // unnamed.FlagTracker
    public final Node2 getNode() {
        return this.flagState;
    }

    @Override // unnamed.FlagTracker
    public final boolean accepts(Node2 node2) {
        if (node2 instanceof VisitableNode3) {
            // Example: a reset event sets skipCount to 0, one later event makes it 1, and the next
            // VisitableNode3 clears active. After two later events the count is 2, and no clear
            // happens until another reset.
            if (this.pendingReset && this.skipCount == 1) {
                this.flagState.active = false;
                this.pendingReset = false;
            }
            return true;
        }
        return false;
    }

    @Override // unnamed.FlagTracker
    public final boolean isSticky() {
        return true;
    }

    @Override // unnamed.FlagTracker
    public final FlagResult onEvent(FlagEvent flagEvent) {
        if (flagEvent.resetFlag) {
            this.pendingReset = true;
            this.skipCount = 0;
        } else if (this.pendingReset) {
            this.skipCount++;
        }
        return FlagResult.create(flagEvent.flagValue);
    }
}

/*
 * Task that reports one activity lifecycle event to the listener of the owning service. The
 * constructor hands the owner's service to the superclass and stores the activity info, the owner
 * and the callback type. run later reads the service's listener and calls the method chosen by
 * that type, passing the activity info and the inherited timestamp.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class ScionActivityLifecycleTask extends ScionActivityTask {
    public final int callbackType;
    public final ScionActivityInfo activityInfo;
    public final ScionOwner owner;

    public ScionActivityLifecycleTask(ScionOwner scionOwner, ScionActivityInfo scionActivityInfo, int i) {
        super((ScionService) scionOwner.service, true);
        this.callbackType = i;
        // Every branch stores the same two fields, so the callback type does not change
        // construction, and values outside 1 to 4 fall to the default branch.
        switch (this.callbackType) {
            case 1:
                this.activityInfo = scionActivityInfo;
                this.owner = scionOwner;
                return;
            case 2:
                this.activityInfo = scionActivityInfo;
                this.owner = scionOwner;
                return;
            case 3:
                this.activityInfo = scionActivityInfo;
                this.owner = scionOwner;
                return;
            case 4:
                this.activityInfo = scionActivityInfo;
                this.owner = scionOwner;
                return;
            default:
                this.activityInfo = scionActivityInfo;
                this.owner = scionOwner;
                return;
        }
    }

    @Override // unnamed.ScionActivityTask
    public final void run() {
        // Type 0 reports started, 1 resumed, 2 paused and 3 stopped. Any other value reports
        // destroyed, so an unexpected type is treated as a destroy event.
        switch (this.callbackType) {
            case 0:
                ScionListener scionListener = ((ScionService) this.owner.service).listener;
                // The listener is read from the service at run time, not at construction. A null
                // listener makes checkNotNull throw, so the callback is not silently skipped.
                Intrinsics.checkNotNull(scionListener);
                scionListener.onActivityStartedByScionActivityInfo(this.activityInfo, this.timestamp);
                return;
            case 1:
                ScionListener scionListener2 = ((ScionService) this.owner.service).listener;
                Intrinsics.checkNotNull(scionListener2);
                scionListener2.onActivityResumedByScionActivityInfo(this.activityInfo, this.timestamp);
                return;
            case 2:
                ScionListener scionListener3 = ((ScionService) this.owner.service).listener;
                Intrinsics.checkNotNull(scionListener3);
                scionListener3.onActivityPausedByScionActivityInfo(this.activityInfo, this.timestamp);
                return;
            case 3:
                ScionListener scionListener4 = ((ScionService) this.owner.service).listener;
                Intrinsics.checkNotNull(scionListener4);
                scionListener4.onActivityStoppedByScionActivityInfo(this.activityInfo, this.timestamp);
                return;
            default:
                ScionListener scionListener5 = ((ScionService) this.owner.service).listener;
                Intrinsics.checkNotNull(scionListener5);
                scionListener5.onActivityDestroyedByScionActivityInfo(this.activityInfo, this.timestamp);
                return;
        }
    }
}

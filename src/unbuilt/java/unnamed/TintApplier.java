/*
 * TintAction that reapplies an icon tint to one of the host's two CheckableImageButtons. Kind 0
 * picks the start button and start tint; any other kind picks the end button and end tint. The
 * button's own content description is passed along to TintUtils.applyIconTint.
 */
package unnamed;

import com.google.android.material.internal.CheckableImageButton;

public final class TintApplier implements TintAction {
    public final int kind;

    public final TintHost host;

    public TintApplier(TintHost host, int i) {
        this.kind = i;
        this.host = host;
    }

    @Override
    public final void apply() {
        int i = this.kind;
        TintHost host = this.host;
        switch (i) {
            case 0:
                CheckableImageButton checkableImageButton = host.startButton;
                TintUtils.applyIconTint(checkableImageButton, host.startTint, checkableImageButton.getContentDescription());
                break;
            default:
                CheckableImageButton checkableImageButton2 = host.endButton;
                TintUtils.applyIconTint(checkableImageButton2, host.endTint, checkableImageButton2.getContentDescription());
                break;
        }
    }
}

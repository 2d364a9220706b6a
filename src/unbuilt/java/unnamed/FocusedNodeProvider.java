/*
 * Function0 whose result depends on kind. Kind 0 returns the owner's stored value; any other kind
 * returns the focus rectangle of the owner's focus target, or null.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

public final class FocusedNodeProvider implements Function0 {

    public final int kind;
    public final FocusBoundsOwner owner;

    public FocusedNodeProvider(FocusBoundsOwner owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override // unnamed.Function0
    public final Object invoke() {
        FocusRect focusRect = null;
        int i = this.kind;
        FocusBoundsOwner owner = this.owner;
        switch (i) {
            case 0:
                return owner.value;
            default:
                FocusTarget focusTarget = owner.focusTarget;
                // Null is returned unless the target's node is attached and the target has focus.
                if (((BaseController) focusTarget).node.attached) {
                    StateValue focusState = focusTarget.getFocusState();
                    if (focusState.hasFocus()) {
                        // A directly focused target reports its own rectangle with null
                        // coordinates. Otherwise the owner's active target reports its rectangle
                        // relative to this target's coordinates, and a missing active target
                        // leaves null.
                        if (focusState.isFocused()) {
                            focusRect = focusTarget.getFocusRect(null);
                        } else {
                            FocusTarget activeTarget = ((FocusOwnerState) ((OwnerView) ParcelWriter.requireOwner(focusTarget)).getFocusOwner()).getActiveTarget();
                            if (activeTarget != null) {
                                focusRect = activeTarget.getFocusRect(ParcelWriter.requireCoordinates(focusTarget));
                            }
                        }
                    }
                }
                return focusRect;
        }
    }
}

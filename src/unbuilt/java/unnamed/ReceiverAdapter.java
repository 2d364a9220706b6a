/*
 * Receiver that runs the held action when invoked. Cancel does nothing, and begin and update only
 * build a SlotEvent for the slot, which is then discarded.
 */
package unnamed;

public final class ReceiverAdapter extends ReceiverBase {

    public final ActionHolder callbackHolder;

    public ReceiverAdapter(ActionHolder actionHolder, FocusController focusManager) {
        super(focusManager, false);
        callbackHolder = actionHolder;
    }

    @Override
    public final void onCancel() {
    }

    @Override
    public final void onInvoke() {
        callbackHolder.action.invoke();
    }

    @Override
    public final void onUpdate(Slot slot) { new SlotEvent(slot); }

    @Override
    public final void onBegin(Slot slot) {
        new SlotEvent(slot);
    }
}

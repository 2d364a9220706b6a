/*
 * Appends one value slot to the group of a given key, but only outside insertion mode. If the
 * value is an Observer, it moves from the tracked set to the released set first. Afterwards the
 * builder's previous slot cursor is restored, shifted by one if the insert landed before it.
 */
package unnamed;

public final class AppendSlotAction extends SlotOperation {
    public static final AppendSlotAction INSTANCE = new AppendSlotAction(0, 2, 1);

    public AppendSlotAction(int i, int i2, int i3) {
        super(i, i2, i3);
    }

    @Override // unnamed.SlotOperation
    public final void execute(Frame frame, Context2 context2, Builder2 builder2, Tracker tracker, Listener2 listener2) {
        Key2 key2 = (Key2) frame.argAt(0);
        Object value = frame.argAt(1);
        if (value instanceof Observer) {
            Observer observer = (Observer) value;
            tracker.tracked.remove(observer);
            tracker.released.add(observer);
        }
        if (builder2.insertCount != 0) {
            Composition.reportError("Can only append a slot if not current inserting");
        }
        // Saves the current slot range so it can be put back after the cursor is moved to the
        // insert point.
        int i = builder2.currentSlot;
        int i2 = builder2.currentSlotEnd;
        int index = builder2.indexOf(key2);
        // The insert address comes from the data index of the group that follows the key's group,
        // and the new value is written at that address.
        int f = builder2.slotAddress(builder2.groups, builder2.dataIndex(index + 1));
        builder2.currentSlot = f;
        builder2.currentSlotEnd = f;
        builder2.insertSlots(1, index);
        // The saved slot range moves past the newly inserted slot.
        if (i >= f) {
            i++;
            i2++;
        }
        builder2.slots[f] = value;
        builder2.currentSlot = i;
        builder2.currentSlotEnd = i2;
    }
}

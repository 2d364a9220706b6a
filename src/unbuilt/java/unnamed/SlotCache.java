/*
 * Holds a gy6 slot table plus flags; releaseAll scans the table's metadata words group by group,
 * visiting each full slot's value, then clears the table with a().
 */
package unnamed;

public final class SlotCache implements c89 {
    public boolean isDirty;
    public boolean isLocked;
    public boolean isActive = true;
    public final gy6 slots = new gy6();

    public final void releaseAll() {
        gy6 slots = this.slots;
        Object[] values = slots.c;
        long[] metadata = slots.a;
        int lastGroup = metadata.length - 2;
        if (lastGroup >= 0) {
            int group = 0;
            while (true) {
                long word = metadata[group];
                // Each metadata long packs eight control bytes; the test skips a group whose bytes
                // hold no full slot.
                if ((~word << 7 & word & 0x8080808080808080L) != -9187201950435737472L) {
                    // Gives 8 for each group before lastGroup and 7 for lastGroup: with group 2
                    // and lastGroup 2, ~0 is -1 and -1 >>> 31 is 1.
                    int slotCount = 8 - ((~(group - lastGroup)) >>> 31);
                    for (int slot = 0; slot < slotCount; slot++) {
                        // A control byte with its high bit set marks a slot that is not full.
                        if ((word & 255) >= 128) {
                            word >>= 8;
                        } else {
                            // Slot s of group g sits at values index g * 8 + s.
                            Object obj = values[(group << 3) + slot];
                            if (obj instanceof vx6) {
                                vx6 list = (vx6) obj;
                                Object[] items = list.a;
                                int size = list.b;
                                for (int index = 0; index < size; index++) {
                                    Object item = items[index];
                                }
                            }
                            word >>= 8;
                        }
                    }
                    if (slotCount != 8) {
                        break;
                    }
                }
                if (group == lastGroup) {
                    break;
                } else {
                    group++;
                }
            }
        }
        slots.a();
    }
}

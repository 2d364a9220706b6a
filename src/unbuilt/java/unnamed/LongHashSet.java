/*
 * An open-addressing hash set of primitive longs. The control array holds one byte per slot,
 * packed eight per long, and slots holds the keys at matching positions. Lookups take eight
 * control bytes at a time as one long and test them all with bit tricks. A byte below 0x80 marks a
 * used slot and stores 7 hash bits. Probing jumps by 8, 16, 24 slots in turn. allocate must run
 * before any lookup so that control has its sentinel byte and the array sizes agree with capacity.
 */
package unnamed;

import java.util.Arrays;

public final class LongHashSet {

    /**
     * Used directly as an index mask (hash & capacity); 0 before any table is allocated.
     */
    public int capacity;
    public long[] control = GroupUtil.EMPTY_GROUP;
    public long[] slots = LongArrays.EMPTY;

    public int size;
    /**
     * Inserts still allowed before the load limit from GroupUtil.maxLoad is reached; set in
     * allocate from the current size.
     */
    public int growthLeft;

    /**
     * The requested element count is turned into a table capacity by GroupUtil.capacityForSize
     * before allocating.
     */
    public LongHashSet(int capacity) {
        if (capacity < 0) {
            Preconditions.throwIllegalArgument("Capacity must be a positive value.");
            throw null;
        }
        this.allocate(GroupUtil.capacityForSize(capacity));
    }

    public final boolean contains(long key) {
        final long[] slots = this.slots;
        final long[] control = this.control;
        final int capacity = this.capacity;
        int i;

        // Hash
        int hash = Long.hashCode(key);
        // Scrambles the key hash so nearby keys spread over the table; the upper bits pick the
        // start slot and the low 7 bits are kept for the per-byte match.
        hash *= -862048943;
        hash ^= hash << 16;

        // Hash Table Group
        int group = hash >>> 7;
        group &= capacity;
        int step = 0;

        while (true) {

            // Two neighbouring longs are read so that eight bytes starting at any slot, even one
            // not aligned to 8, can be put together.
            long first = control[group >> 3];
            long second = control[(group + 8) >> 3];

            final int offset = ((group & 0x7) << 3);
            first = (first >>> offset);
            // When offset is 0 the sign-shift mask is 0, so second is left out instead of being
            // shifted by 0 and ORed over the first word.
            long word = first | (second << (-offset) & (-(long)offset >> 63));

            // Mark the bytes of this group that match the low 7 bits of the hash.
            long value = (hash & 0x7F) * 0x0101010101010101l;
            // Byte-wise zero test on word ^ value: a byte equal to the 7 hash bits becomes 0, and
            // subtracting 1 with the ~x mask leaves its 0x80 bit set, e.g. hash bits 0x2A against
            // byte 0x2A.
            long index = ((word ^ value) - 0x0101010101010101l);
            index &= ((word ^ value) ^ 0xFFFFFFFFFFFFFFFFl);
            index &= 0x8080808080808080l;

            while (true) {

                if (index != 0) {
                    i = ((group + (Long.numberOfTrailingZeros(index) >> 3)) & capacity);
                    if (slots[i] == key) {
                        return (i >= 0);
                    }
                    // Drops the lowest candidate so the next one is tried; matches on 7 bits alone
                    // are ruled out by the full key compare.
                    index &= (index - 1);
                    continue;
                }

                // Check if the current group contains any empty slots then we can exit.
                // The slot has not been found
                if ((word & (~word << 6) & 0x8080808080808080l) != 0) {
                    // A byte with bit 7 set and bit 1 clear, such as the 0x80 fill from allocate,
                    // ends the probe chain, so the key is absent.
                    i = -1;
                    return (i >= 0);
                }

                // Keep search for the element on the next Group. See Quadratic Probing.
                step += 8;
                // Step grows by 8 each round, so offsets from the start are 8, 24, 48 and so on,
                // wrapped by the capacity mask.
                group += step;
                group &= capacity;
                break;
            }
        }
    }

    /**
     * Takes an already-masked hash, not the shifted value used in contains, and returns the first
     * slot whose control byte has bit 7 set and bit 0 clear.
     */
    public final int findFreeSlot(int hash) {
        final int capacity = this.capacity;
        int group = hash & capacity;
        int step = 0;

        while (true) {

            long first = control[group >> 3];
            long second = control[(group + 8) >> 3];

            final int offset = ((group & 0x7) << 3);
            first = (first >>> offset);

            long word = first | (second << (-offset) & (-(long)offset >> 63));
            // The 0xFF end sentinel has bit 0 set, so it is never offered as a free slot.
            long index = word & ~(word << 7) & 0x8080808080808080l;

            // An empty or deleted slot was found in this group.
            if (index != 0) {
                group += (Long.numberOfTrailingZeros(index) >> 3);
                return group & capacity;
            }

            step += 8;
            group += step;
            group &= capacity;
        }
    }

    public final void allocate(int capacity) {
        // A positive request becomes at least 7 after normalization; 0 or less leaves the shared
        // empty group.
        this.capacity = capacity = (capacity > 0) ? Math.max(0x7, GroupUtil.normalizeCapacity(capacity)) : 0;

        long[] control;
        if (capacity == 0) {
            control = GroupUtil.EMPTY_GROUP;
        } else {
            // Sizes control with room for the sentinel and an extra long so the second read in
            // probing stays in bounds; capacity 7 gives (22 & ~7) >> 3 = 2 longs, capacity 15
            // gives 3.
            int slots = ((capacity + 0xf) & ~0x7) >> 3;
            control = new long[slots];

            // Every byte starts as 0x80, which the lookups treat as an empty slot.
            Arrays.fill(control, 0, slots, 0x8080808080808080L);
        }
        this.control = control;

        // Mark the byte right after the last slot as the end sentinel.
        int index = (capacity >> 3);
        long word = control[index];
        long mask = 0xFFL << ((capacity & 7) << 3);

        // For capacity 7 this is long 0 shifted by 56, the byte at slot 7 just past slots 0 to 6,
        // set to 0xFF.
        control[index] = (word & ~mask) | mask;
        this.growthLeft = GroupUtil.maxLoad(this.capacity) - this.size;
        // A fresh key array, so any earlier keys are not carried over.
        this.slots = new long[capacity];
    }

    @Override
    public final boolean equals(Object obj) {

        if (obj == this) {
            return true;
        }

        if (obj instanceof LongHashSet) {

            var other = (LongHashSet) obj;
            // Sizes are compared first; after that, each key of this set must be found in other,
            // which with equal sizes gives set equality.
            if (other.size != this.size) {
                return false;
            }

            var elements = this.slots;
            var groups = this.control;
            // The last control long is never scanned; lastIndex is the final long that can hold
            // slot bytes.
            final int lastIndex = groups.length - 2;

            if (lastIndex >= 0) {

                int index = 0;
                while (true) {

                    long group = groups[index];
                    // Skips a group only when all eight bytes look free, i.e. bit 7 set and bit 0
                    // clear.
                    if (((~group << 7) & group & 0x8080808080808080l) != 0x8080808080808080l) {
                        // The last group is scanned up to 7 slots.
                        int mask = 8 - (~(index - lastIndex) >>> 31);

                        // mask is 8 for earlier longs and 7 for the long at lastIndex, e.g.
                        // capacity 7 scans only bytes 0 to 6 of long 0, leaving out the sentinel.
                        for (int j = 0; j < mask; j++) {

                            // A control byte below 0x80 marks a used slot; its key sits at slot
                            // index × 8 + j.
                            if (((0xFF & group) < 0x80) && !(other.contains(elements[(index << 3) + j]))) {
                                return false;
                            }

                            // [Shift & Compare])
                            group >>= 0x8;
                        }

                        // Iterate ends
                        if (mask != 0x8) {
                            break;
                        }
                    }

                    // Break if reached the end
                    if (index == lastIndex) {
                        break;
                    }

                    index += 1;
                }
            }

            return true;
        }

        return false;
    }

    /**
     * Sums Long.hashCode of each stored key, so the result does not depend on slot order and equal
     * sets give equal hashes.
     */
    @Override
    public final int hashCode() {
        final long[] elements = this.slots;
        final long[] groups = this.control;

        int hash = 0;
        final int lastIndex = groups.length - 2;

        if (lastIndex >= 0) {

            int index = 0;
            while (true) {

                long group = groups[index];
                if (((~group << 7) & group & 0x8080808080808080l) != 0x8080808080808080l) {
                    int mask = 8 - (~(index - lastIndex) >>> 31);

                    for (int j = 0; j < mask; j++) {
                        if ((0xFF & group) < 0x80) {
                            hash = hash + Long.hashCode((elements[(index << 3) + j]));
                        }

                        // [Shift & Compare]
                        group >>= 0x8;
                    }

                    // Iterate ends
                    if (mask != 0x8) {
                        break;
                    }
                }

                // Break if reached the end
                if (index == lastIndex) {
                    break;
                }

                index += 1;
            }
        }

        return hash;
    }

    /**
     * Walks the control bytes the same way as equals and lists stored keys in slot order inside
     * brackets.
     */
    @Override
    public final String toString() {
        var builder = new StringBuilder();
        builder.append("[");

        int current = 0;

        final var elements = this.slots;
        final var groups = this.control;
        final int lastIndex = groups.length - 2;

        if (lastIndex >= 0) {

            int index = 0;
            outer:
            while (true) {

                long group = groups[index];
                if (((~group << 7) & group & 0x8080808080808080l) != 0x8080808080808080l) {
                    int mask = 8 - (~(index - lastIndex) >>> 31);

                    for (int j = 0; j < mask; j++) {
                        if ((0xFF & group) < 0x80) {
                            long key = (elements[(index << 3) + j]);

                            // A separator goes before every key except the first.
                            if (current != 0) {
                                builder.append(", ");
                            }

                            // Truncate the output
                            if (current == -1) {
                                builder.append("...");
                                break outer;
                            }

                            builder.append(key);
                            current += 1;
                        }

                        // [Shift & Compare]
                        group >>= 0x8;
                    }

                    // Iterate ends
                    if (mask != 0x8) {
                        break;
                    }
                }

                // Break if reached the end
                if (index == lastIndex) {
                    break;
                }

                index += 1;
            }
        }

        builder.append("]");

        return builder.toString();
    }
}

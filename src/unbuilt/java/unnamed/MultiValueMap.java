/*
 * Multimap on top of a SlotMap where each key's value is either a single object or, once a key has
 * two or more values, a ValueList. addValue inserts and promotes; remove takes a value stored
 * under the null key; toValueList flattens every value by scanning the map's metadata bytes
 * directly. Equality, hashing and toString delegate to the wrapped map.
 */
package unnamed;

public final class MultiValueMap {
    public final SlotMap map;

    public MultiValueMap(final SlotMap map) {
        this.map = map;
    }

    public static final void addValue(final SlotMap _this, final Object key, Object value) {
        // A negative result means the key is absent; a non-negative one is the slot already
        // holding it.
        final int index = _this.findInsertIndex(key);
        final boolean isAbsent;

        if (index < 0) {
            isAbsent = true;
        } else {
            isAbsent = false;
        }
        final Object oldValue;

        if (isAbsent) {
            oldValue = null;
        } else {
            oldValue = _this.values[index];
        }
        // Example: v1 is stored bare; adding v2 replaces it with a new ValueList [v1, v2]; adding
        // v3 appends to that same list in place, so the slot keeps pointing at it.
        if (oldValue != null) {
            if (oldValue instanceof ValueList) {
                final ValueList list = (ValueList) oldValue;
                final ValueList list2;

                list.add(value);
                list2 = list;
                value = list2;
            } else {
                final Object[] emptyObjects = EmptyArrays.EMPTY_OBJECTS;
                final ValueList list = new ValueList(2);
                final ValueList list2;

                list.add(oldValue);
                list.add(value);
                list2 = list;
                value = list2;
            }
        }
        if (isAbsent) {
            // a negative index encodes the free slot as its complement
            final int i = ~index;

            _this.keys[i] = key;
            _this.values[i] = value;
        } else {
            _this.values[index] = value;
        }
    }

    /**
     * For a ValueList the value comes from ListHelpers.single; afterwards an empty list drops the
     * key and a one-element list is collapsed back to its lone element. A bare value is removed
     * and returned as-is.
     */
    public static final Object remove(final SlotMap _this) {
        final Object subscription = _this.get(null);

        if (subscription == null) {
            return null;
        } else if (subscription instanceof ValueList) {
            final ValueList list = (ValueList) subscription;
            final Object single = ListHelpers.single(list);

            single.getClass();

            if (list.isEmpty()) {
                _this.remove(null);
            }
            if (list.size == 1) {
                _this.put(null, list.getFirst());
            }
            return single;
        } else {
            _this.remove(null);
            return subscription;
        }
    }

    public static final ValueList toValueList(final SlotMap _this) {
        // An empty map returns the shared EMPTY_VALUE_LIST instead of allocating.
        if (_this.isEmpty()) {
            final ValueList tmp0_return = EmptyArrays.EMPTY_VALUE_LIST;

            tmp0_return.getClass();
            return tmp0_return;
        } else {
            int i = 0;
            final ValueList destination = new ValueList();
            final Object[] values = _this.values;
            final long[] metadata = _this.metadata;
            // Each long in metadata holds eight one-byte slot controls, so slot j of group i maps
            // to values[(i << 3) + j].
            final int last = (metadata).length - 2;

            if (last >= 0) {
                while (true) {
                    int j = 0;
                    long slot = metadata[i];

                    // skip groups of eight slots that are all empty or deleted
                    if ((~slot << 7 & slot & 0x8080808080808080L) != -9187201950435737472L) {
                        // For i < last the complement of the negative i - last is non-negative and
                        // the shift gives 0, so 8 slots are read; at i == last, ~0 is -1, the
                        // shift gives 1 and 7 slots are read, which also triggers the return
                        // below.
                        int bitCount = 8 - (~(i - last) >>> 31);

                        while (j < bitCount) {
                            final long currentSlot = slot & 255L;

                            // A control byte below 128, high bit clear, marks an occupied slot.
                            if (currentSlot < 128L) {
                                final Object slotValue = values[(i << 3) + j];

                                if (slotValue instanceof ValueList) {
                                    destination.addAll((ValueList) slotValue);
                                } else {
                                    slotValue.getClass();
                                    destination.add(slotValue);
                                }
                            }
                            slot >>= 8;
                            j += 1;
                        }
                        if (bitCount != 8) {
                            return destination;
                        }
                    }
                    if (i == last) {
                        return destination;
                    }
                    i += 1;
                }
            } else {
                return destination;
            }
        }
    }

    @Override
    public final boolean equals(final Object other) {
        if (other instanceof MultiValueMap) {
            final SlotMap slotMap = ((MultiValueMap) other).map;

            if (this.map.equals(slotMap)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return this.map.hashCode();
    }

    @Override
    public final String toString() {
        final String m = "MultiValueMap(map=";
        final StringBuilder string = new StringBuilder(m);

        string.append(this.map);
        string.append(')');

        return string.toString();
    }
}

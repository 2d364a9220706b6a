/*
 * A CBOR map value built over a SortedEntryMap, whose ordered iterator fixes the entry order used
 * for depth, comparison and printing. The constructor computes the nesting depth once and rejects
 * maps nested too deeply. compareTo orders first by major type, then by entry count, then entry by
 * entry. equals and hashCode go through the wrapped map, and toString renders an indented
 * multi-line form in which nested values sit one level further in.
 */
package unnamed;

import java.io.IOException;
import java.util.Arrays;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

public final class CborMap
extends CborValue {
    public final SortedEntryMap map;
    public final int depth;

    /**
     * Depth is one more than the deepest key or value: an empty map has depth 1, and a map whose
     * deepest value has depth 3 gets 4. Anything above 8 throws, so a depth-8 value inside a map
     * is rejected because the map itself would be 9.
     */
    public CborMap(SortedEntryMap map) throws SignInInvalidStateException {
        map.getClass();
        this.map = map;
        Iterator iterator = map.entrySet().orderedIterator();
        int n = 0;
        while (iterator.hasNext()) {
            Map.Entry entry = (Map.Entry) iterator.next();
            int keyDepth = ((CborValue) entry.getKey()).getDepth();
            if (n < keyDepth) {
                n = keyDepth;
            }
            int valueDepth = ((CborValue) entry.getValue()).getDepth();
            if (n < valueDepth) {
                n = valueDepth;
            }
        }
        n++;
        this.depth = n;
        if (this.depth > 8) {
            throw new SignInInvalidStateException("Exceeded cutoff limit for max depth of cbor value");
        }
    }

    @Override
    public int getDepth() {
        return this.depth;
    }

    @Override
    public int compareTo(Object object) {
        CborValue other = (CborValue) object;
        int otherType = other.getMajorType();
        // Equal major types lead to the cast below, which treats other as a CborMap.
        int ownType = CborValue.majorTypeOf((byte) -96);
        if (ownType != otherType) {
            return ownType - other.getMajorType();
        }
        SortedEntryMap otherMap = ((CborMap) other).map;
        SortedEntryMap ownMap = this.map;
        // Smaller maps sort first: sizes 2 and 3 give -1 without looking at any entry.
        if (ownMap.entries.size() != otherMap.entries.size()) {
            return ownMap.entries.size() - otherMap.entries.size();
        }
        Iterator ownIterator = ownMap.entrySet().orderedIterator();
        Iterator otherIterator = otherMap.entrySet().orderedIterator();
        int n;
        // Entries are paired in order, and for each pair the keys decide unless they are equal, in
        // which case the values decide. Equal sizes mean both iterators run out together, giving 0
        // only when every pair matched.
        do {
            if (!ownIterator.hasNext() && !otherIterator.hasNext()) {
                return 0;
            }
            Map.Entry entry = (Map.Entry) ownIterator.next();
            Map.Entry otherEntry = (Map.Entry) otherIterator.next();
            int keyOrder = ((CborValue) entry.getKey()).compareTo((CborValue) otherEntry.getKey());
            if (keyOrder != 0) {
                return keyOrder;
            }
            n = ((CborValue) entry.getValue()).compareTo((CborValue) otherEntry.getValue());
        } while (n == 0);
        return n;
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null) {
            return false;
        }
        Class objectClass = object.getClass();
        if (CborMap.class != objectClass) {
            return false;
        }
        CborMap other = (CborMap) object;
        return this.map.equals(other.map);
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(new Object[]{Integer.valueOf(CborValue.majorTypeOf((byte)-96)), this.map});
    }

    @Override
    public String toString() {
        EntryMapBase entries = this.map;
        if (entries.isEmpty()) {
            return "{}";
        }
        LinkedHashMap linkedHashMap = new LinkedHashMap<>();
        Iterator iterator = entries.entrySet().orderedIterator();
        while (iterator.hasNext()) {
            Map.Entry entry = (Map.Entry) iterator.next();
            // Replacing each newline with a newline plus two spaces indents a nested value's inner
            // lines one step deeper than this map's own lines.
            linkedHashMap.put(((CborValue) entry.getKey()).toString().replace("\n", "\n  "),
                    ((CborValue) entry.getValue()).toString().replace("\n", "\n  "));
        }
        EntryFormatter formatter = new EntryFormatter(21);
        StringBuilder stringBuilder = new StringBuilder("{\n  ");
        Iterator entryIterator = linkedHashMap.entrySet().iterator();
        try {
            UiHelpers.appendJoined(stringBuilder, entryIterator, formatter);
        }
        catch (IOException iOException) {
            // The IOException goes to Logger2.propagate, and null is returned if that call
            // returns.
            Logger2.propagate(iOException);
            return null;
        }
        return stringBuilder.append("\n}").toString();
    }

    @Override
    public int getMajorType() {
        return CborValue.majorTypeOf((byte)-96);
    }
}

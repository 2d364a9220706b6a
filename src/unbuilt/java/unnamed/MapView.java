/*
 * Set view over a NodeMap that shows either its entries or its keys, depending on kind. Every
 * operation delegates to the map. Entry membership finds the node by key and compares values with
 * Objects.equals, key membership uses containsKey, and iteration passes the kind on to
 * MapNodeIterator. Removals through the view write straight through to the backing map. For both
 * kinds, size and clear act on the whole map.
 */
package unnamed;

import java.util.AbstractSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Objects;

public final class MapView extends AbstractSet {

    // 0 = entry view, otherwise key view
    public final int kind;

    public final NodeMap map;

    public MapView(NodeMap nodeMap, int i) {
        this.kind = i;
        this.map = nodeMap;
    }

    @Override
    public final void clear() {
        // Both kinds clear the backing map, because dropping every key also drops every entry.
        switch (this.kind) {
            case 0:
                this.map.clear();
                return;
            default:
                this.map.clear();
                return;
        }
    }

    @Override
    public final boolean contains(Object obj) {
        switch (this.kind) {
            case 0:
                if (!(obj instanceof Map.Entry)) {
                    return false;
                }
                Map.Entry entry = (Map.Entry) obj;
                Object key = entry.getKey();
                MapNode node;
                // A null key counts as absent without calling find, and a ClassCastException
                // thrown by find is caught and also counts as absent.
                if (key != null) {
                    try {
                        node = this.map.find(key, false);
                    } catch (ClassCastException e) {
                        node = null;
                    }
                } else {
                    node = null;
                }
                // An entry matches only if its key is present and the stored value equals its
                // value, so (k, null) matches a node for k whose value is null.
                return node != null && Objects.equals(node.value, entry.getValue());
            default:
                return this.map.containsKey(obj);
        }
    }

    @Override
    public final Iterator iterator() {
        switch (this.kind) {
            case 0:
                // Passes 0 for entry iteration and 1 for key iteration.
                return new MapNodeIterator(this.map, 0);
            default:
                return new MapNodeIterator(this.map, 1);
        }
    }

    @Override
    public final boolean remove(Object obj) {
        MapNode node = null;
        switch (this.kind) {
            case 0:
                if (!(obj instanceof Map.Entry)) {
                    return false;
                }
                Map.Entry entry = (Map.Entry) obj;
                Object key = entry.getKey();
                MapNode found;
                if (key != null) {
                    try {
                        found = this.map.find(key, false);
                    } catch (ClassCastException e) {
                        found = null;
                    }
                } else {
                    found = null;
                }
                // Removes only when key and value both match, so removing (k, v2) leaves a stored
                // (k, v1) in place.
                if (found != null && Objects.equals(found.value, entry.getValue())) {
                    node = found;
                }
                if (node == null) {
                    return false;
                }
                NodeMap nodeMap = this.map;
                nodeMap.removeNode(node, true);
                return true;
            default:
                // A null key, or one whose lookup throws ClassCastException, leaves node null, so
                // nothing is removed and the call returns false.
                if (obj != null) {
                    try {
                        node = this.map.find(obj, false);
                    } catch (ClassCastException e) {
                        // keys of another type are simply not present
                    }
                }
                if (node != null) {
                    this.map.removeNode(node, true);
                }
                if (node != null) {
                    return true;
                }
                return false;
        }
    }

    @Override
    public final int size() {
        switch (this.kind) {
            case 0:
                return this.map.size;
            default:
                return this.map.size;
        }
    }
}

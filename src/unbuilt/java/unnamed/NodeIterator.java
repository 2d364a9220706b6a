/*
 * Walks a LinkedMap's circular node list from the header's successor back to the header, yielding
 * nodes or their values depending on kind. A modCount snapshot makes it fail fast when the map
 * changes behind it. remove deletes the last yielded node through the map and refreshes the
 * snapshot.
 */
package unnamed;

import java.util.ConcurrentModificationException;
import java.util.Iterator;

public final class NodeIterator implements Iterator {
    public final LinkedMap map;
    public Node lastReturned;
    public Node next;
    public int expectedModCount;
    public final int kind;

    public NodeIterator(LinkedMap map, int kind) {
        this.kind = kind;
        this.map = map;
        this.next = map.header.next;
        this.lastReturned = null;
        this.expectedModCount = map.modCount;
    }

    @Override
    public final boolean hasNext() {
        // The header is a sentinel, so an empty map has header.next equal to header and this is
        // false at once.
        return this.next != this.map.header;
    }

    public final Object nextElement() {
        return this.nextNode();
    }

    public final Node nextNode() {
        Node node = this.next;
        if (node == this.map.header) {
            IterationErrors.noSuchElement();
            return null;
        }
        // Checked before advancing, so a throw leaves the cursor unchanged.
        if (this.map.modCount != this.expectedModCount) {
            throw new ConcurrentModificationException();
        }
        this.next = node.next;
        this.lastReturned = node;
        return node;
    }

    @Override
    public final void remove() {
        if (this.lastReturned != null) {
            this.map.remove(this.lastReturned, true);
            this.lastReturned = null;
            // Refreshing absorbs this iterator's own change, so only outside changes trigger the
            // exception.
            this.expectedModCount = this.map.modCount;
        } else {
            StateErrors.illegalState();
        }
    }

    // kind 1 yields the node's value, any other kind yields the node itself
    @Override
    public Object next() {
        switch (this.kind) {
            case 1: {
                return this.nextNode().value;
            }
        }
        return this.nextElement();
    }
}

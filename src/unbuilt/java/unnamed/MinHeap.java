/*
 * Keeps aa0 nodes in a 1-based array heap ordered by their g values, with slot 0 unused and each
 * node's f holding its slot, or -1 once removed. siftUp moves a node toward the root; remove fills
 * the hole with the last node and moves it down or up as the comparison decides.
 */
package unnamed;

public final class MinHeap {
    public int size;
    public aa0[] heap;

    public final void siftUp(int index, aa0 node) {
        aa0[] slots;
        while (true) {
            int parentIndex = index >> 1;
            slots = this.heap;
            // The parent of slot i is i / 2, e.g. 5, then 2, then 1; reaching 0 means the node is
            // at the root, so the loop stops.
            if (parentIndex == 0 || fg5.n(0L, node.g - slots[parentIndex].g) <= 0) {
                break;
            }
            aa0[] current = this.heap;
            aa0 parent = current[parentIndex];
            current[index] = parent;
            parent.f = index;
            index = parentIndex;
        }
        slots[index] = node;
        node.f = index;
    }

    public final void remove(aa0 node) {
        int index = node.f;
        if (index == -1) {
            y67.z("Failed requirement.");
            return;
        }
        int lastIndex = this.size;
        aa0[] slots = this.heap;
        aa0 last = slots[lastIndex];
        // The removed node is marked -1 and the last slot cleared before any moves, so size
        // already excludes it.
        node.f = -1;
        slots[lastIndex] = null;
        this.size = lastIndex - 1;
        // Removing the last node leaves no hole, so no reordering is needed.
        if (node == last) {
            return;
        }
        long removedTime = node.g;
        int order = fg5.n(0L, last.g - removedTime);
        if (order == 0) {
            slots[index] = last;
            last.f = index;
            return;
        }
        if (order < 0) {
            while (true) {
                // Children of slot i are 2i and 2i + 1, e.g. slot 2 has 4 and 5; the right child
                // is chosen when fg5.n on their g difference is not negative.
                int leftIndex = index << 1;
                int rightIndex = leftIndex + 1;
                int currentSize = this.size;
                aa0 child;
                if (rightIndex <= currentSize) {
                    aa0[] current = this.heap;
                    child = current[leftIndex];
                    aa0 rightChild = current[rightIndex];
                    if (fg5.n(0L, rightChild.g - child.g) >= 0) {
                        child = rightChild;
                    }
                } else if (leftIndex <= currentSize) {
                    child = this.heap[leftIndex];
                } else {
                    break;
                }
                long lastTime = last.g;
                if (fg5.n(0L, child.g - lastTime) <= 0) {
                    break;
                }
                int childIndex = child.f;
                aa0[] current = this.heap;
                current[index] = child;
                child.f = index;
                index = childIndex;
            }
            aa0[] current = this.heap;
            current[index] = last;
            last.f = index;
            return;
        }
        siftUp(index, last);
    }
}

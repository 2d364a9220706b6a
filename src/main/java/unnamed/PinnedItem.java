/*
 * Reference-counted pin for one item of a lazy layout's pinned list. The first pin adds the item
 * to the pool and pins its current parent; the matching last release unpins it and releases that
 * same parent. A chain of parents therefore stays pinned while any child is. A disposed item
 * rejects pin and ignores release.
 */
package unnamed;

import androidx.compose.foundation.lazy.layout.LazyLayoutPinnedItemList;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotStateKt;

public final class PinnedItem implements LazyLayoutPinnedItemList.PinnedItem {
    public int refCount;
    public PinnedItem pinnedParent;
    public boolean disposed;
    public final Object item;
    public final LazyLayoutPinnedItemList pool;
    public int index;
    /**
     * Read only when the count goes from 0 to 1. The parent found then is kept in pinnedParent, so
     * release undoes exactly that pin even if this state changes in between.
     */
    public final MutableState parentHolder;

    public PinnedItem(Object item, LazyLayoutPinnedItemList pool) {
        this.item = item;
        this.pool = pool;
        index = -1;
        parentHolder = SnapshotStateKt.mutableStateOf(null);
    }

    public final PinnedItem pin() {
        if (disposed) {
            throw new IllegalStateException("Pin should not be called on an already disposed item ");
        }
        // The first pin registers this item and pins its parent as well
        if (refCount == 0) {
            pool.pin(this);
            PinnedItem parent = (PinnedItem) parentHolder.getValue();
            if (parent != null) {
                parent.pin();
            } else {
                parent = null;
            }
            pinnedParent = parent;
        }
        refCount++;
        return this;
    }

    public final void release() {
        if (!disposed) {
            // Releasing more times than pinned throws, so the count never goes below zero.
            if (refCount <= 0) {
                throw new IllegalStateException("Release should only be called once");
            }
            if (--refCount == 0) {
                pool.unpin(this);
                PinnedItem pinnedParent = this.pinnedParent;
                if (pinnedParent != null) {
                    pinnedParent.release();
                }
                this.pinnedParent = null;
            }
        }
    }

    @Override
    public Object getKey() {
        return item;
    }

    @Override
    public int getIndex() {
        return index;
    }
}

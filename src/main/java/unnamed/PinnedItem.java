package unnamed;

public final class PinnedItem {
    public int refCount;
    public PinnedItem pinnedParent;
    public boolean disposed;
    public final Object item;
    public final nx5 pool;
    public int index;
    public final wp7 parentHolder;

    public PinnedItem(Object item, nx5 pool) {
        this.item = item;
        this.pool = pool;
        index = -1;
        parentHolder = tw9.f(null);
    }

    public final PinnedItem pin() {
        if (disposed) {
            t95.c("Pin should not be called on an already disposed item ");
        }
        // The first pin registers this item and pins its parent as well
        if (refCount == 0) {
            pool.a.add(this);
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
            if (refCount <= 0) {
                t95.c("Release should only be called once");
            }
            if (--refCount == 0) {
                pool.a.remove(this);
                PinnedItem pinnedParent = this.pinnedParent;
                if (pinnedParent != null) {
                    pinnedParent.release();
                }
                this.pinnedParent = null;
            }
        }
    }
}

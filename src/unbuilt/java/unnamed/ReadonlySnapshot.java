/*
 * A snapshot that can only be read: it reports read-only, has no write observer, and rejects any
 * state modification with IllegalStateException. Its lifetime is counted by references starting at
 * 1. Nested snapshots taken from it share its id and invalid set and combine their read observer
 * with this one's.
 */
package unnamed;

public final class ReadonlySnapshot extends SnapshotBase {
    public final Mapper readObserver;
    public int refCount = 1;

    public ReadonlySnapshot(long id, Context2 invalid, Mapper readObserver) {
        super(id, invalid);
        this.readObserver = readObserver;
    }

    @Override
    public final boolean isReadOnly() {
        return true;
    }

    @Override
    public void retain() {
        ++this.refCount;
    }

    @Override
    public void release() {
        // Resources are freed when the count reaches 0; for example, one retain followed by two
        // releases goes 1, 2, 1, 0 and frees at the second release.
        if (--this.refCount == 0) {
            this.releaseResources();
        }

    }

    @Override
    public void notifyInitialized() {
    }

    @Override
    public Mapper writeObserver() {
       Mapper kOrigin = (Mapper) null;
        return kOrigin;
    }

    @Override
    public void dispose() {
        // The disposed flag makes dispose run once: the first call drops this snapshot's reference
        // and closes it under the shared lock, and later calls do nothing.
        if (!disposed) {
            release();
            disposed = true;
            synchronized(IdGenerator.lock) {
                closeLocked();
            }
        }
    }

    @Override
    public void recordModified(StateRecord record) {
        SnapshotSet observers = IdGenerator.DEFAULT;
        throw new IllegalStateException("Cannot modify a state object in a read-only snapshot");
    }

    @Override
    public SnapshotBase takeNested(Mapper readObserver) {
        // A nested snapshot can only be taken while this one is still open, as validateOpen
        // checks.
        IdGenerator.validateOpen(this);
        return new NestedReadonlySnapshot(this.id, this.invalid, IdGenerator.mergeObservers(readObserver, this.readObserver, true), this);
    }

    @Override
    public Mapper readObserver() {
        return this.readObserver;
    }
}

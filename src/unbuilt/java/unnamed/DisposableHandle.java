/*
 * Ties an observer's registration to a handle: the constructor adds the observer to the registry,
 * and dispose removes it and drops the reference.
 */
package unnamed;

public final class DisposableHandle {
    public final ObserverRegistry owner;
    public RegistryObserver handle;

    public DisposableHandle(ObserverRegistry composition, RegistryObserver handle) {
        this.owner = composition;
        this.handle = handle;
        composition.addObserver(handle);
    }

    public final void dispose() {
        this.owner.removeObserver(this.handle);
        this.handle = null;
    }
}

/*
 * Listener2 whose lifecycle is always the shared GlobalLifecycle instance.
 */
package unnamed;

public final class GlobalLifecycleOwner implements Listener2 {
    @Override // unnamed.Listener2
    public final AppLifecycle getLifecycle() {
        return GlobalLifecycle.INSTANCE;
    }
}

/*
 * Returns a shared SharedState, creating it with arguments 0 and false on the first call and
 * storing it in SharedState.instance so later calls get the same object.
 */
package unnamed;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class SingletonProvider {

    public final SharedState getInstance() {
        SharedState instance = SharedState.instance;
        if (instance == null) {
            instance = new SharedState(0, false);
            SharedState.instance = instance;
        }

        return instance;
    }

    private SingletonProvider() {
    }

    public SingletonProvider(DefaultConstructorMarker constructorMarker) {
        this();
    }
}

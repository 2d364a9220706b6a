/*
 * Stateless holder giving access to ZeroSize.ZERO; outside code can construct it only through the
 * marker-taking constructor.
 */
package unnamed;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class ZeroHolder {
    private ZeroHolder() {
    }

    /**
     * The marker argument is ignored.
     */
    public ZeroHolder(DefaultConstructorMarker constructorMarker) {
        this();
    }

    public static void getZero$annotations() {
    }

    /**
     * Always returns the shared ZeroSize.ZERO.
     */
    public final ZeroSize getZero() {
        return ZeroSize.ZERO;
    }
}

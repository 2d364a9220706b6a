/*
 * Gives each route result a destination: null for an empty route, and the signature helper for an
 * informational state.
 */
package unnamed;

public abstract class RouteResult {

    public static final RouteResultCompanion Companion = new RouteResultCompanion(null);

    public Destination getDestination() {
        if (this instanceof EmptyRoute) {
            return null;
        } else if (this instanceof InformationalState) {
            return ((InformationalState) this).signatureHelper;
        }
        // Any other subtype reaches noneMatched. The null return after it applies only if that
        // call returns normally.
        WhenBranches.noneMatched();
        return null;
    }
}

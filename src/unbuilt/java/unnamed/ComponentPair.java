/*
 * Holder pairing a SessionKey with a SessionValue in two final public fields, set once by the
 * constructor.
 */
package unnamed;

public final class ComponentPair {
    public final SessionKey first;
    public final SessionValue second;

    public ComponentPair(SessionKey component1, SessionValue component2) {
        this.first = component1;
        this.second = component2;
    }
}

/*
 * A BaseScope subclass that only keeps the ScopeSource it was built with.
 */
package unnamed;

public final class ScopeWrapper extends BaseScope {

    public final ScopeSource source;

    public ScopeWrapper(ScopeSource source) {
        this.source = source;
    }

}

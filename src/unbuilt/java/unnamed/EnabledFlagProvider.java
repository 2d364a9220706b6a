/*
 * Reports enabled by reading a.n through the source on each call; a source that is not a jt6
 * throws ClassCastException.
 */
package unnamed;

public final class EnabledFlagProvider implements xj7 {
    public static final qa7 Companion = new qa7(null);
    public static final k54 FACTORY = new k54(19);
    public final pa7 source;

    public EnabledFlagProvider(pa7 source) {
        this.source = source;
    }

    @Override
    public final boolean isEnabled() {
        return ((jt6) this.source).a.n;
    }
}

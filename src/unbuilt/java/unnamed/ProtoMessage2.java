/*
 * Message type with a bit field, a payload and a flag, which registers a shared default instance
 * with hne when the class loads.
 */
package unnamed;

public final class ProtoMessage2 extends hne {
    private static final ProtoMessage2 DEFAULT_INSTANCE = new ProtoMessage2();
    private int bitField;
    private f2e payload;
    private boolean enabled;

    static {
        hne.k(ProtoMessage2.class, DEFAULT_INSTANCE);
    }

    @Override
    public final Object f(int i) {
        // Shifts i by one, so i=1 returns byte 1, i=3 a schema object, i=4 a fresh instance, i=5 a
        // gwd over the default and i=6 the default. Any other value, including 2, throws a
        // NullPointerException.
        switch (i - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return new ope(DEFAULT_INSTANCE, "", new Object[]{"", "", ""});
            case 3:
                return new ProtoMessage2();
            case 4:
                return new gwd(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                throw null;
        }
    }
}

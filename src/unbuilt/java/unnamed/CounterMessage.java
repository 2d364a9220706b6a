/*
 * Message class with two int fields and one shared default instance, which is registered through
 * uxd.f when the class loads. Method j hands out, by request code, the objects built around that
 * instance.
 */
package unnamed;

public final class CounterMessage extends uxd {
    private static final CounterMessage DEFAULT_INSTANCE;
    // fields are accessed reflectively by name through the message schema
    private int zzd;
    private int zze;

    static {
        CounterMessage counterMessage = new CounterMessage();
        DEFAULT_INSTANCE = counterMessage;
        uxd.f(CounterMessage.class, counterMessage);
    }

    public static CounterMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    /**
     * The code is shifted down by one before dispatch. So 1 gives byte 1, 3 gives the schema info,
     * 4 gives a fresh instance, 5 gives a zrd over the default instance and 6 gives the default
     * itself. Code 2, and any other value, reaches throw null, which raises NullPointerException.
     */
    @Override
    public final Object j(int i) {
        switch (i - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return new RawMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", mtd.i});
            case 3:
                return new CounterMessage();
            case 4:
                return new zrd(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                throw null;
        }
    }
}

/*
 * Message type with a bit field and a version number, built through SettingsMessage2Builder and
 * parsed by ServiceContext against the registered default instance.
 */
package unnamed;

public final class SettingsMessage2 extends ServiceContext {
    private static final SettingsMessage2 DEFAULT_INSTANCE = new SettingsMessage2();
    private int bitField0_;
    private int version_;

    static {
        ServiceContext.registerDefaultInstance(SettingsMessage2.class, DEFAULT_INSTANCE);
    }

    public static SettingsMessage2Builder newBuilder() {
        return (SettingsMessage2Builder) DEFAULT_INSTANCE.createBuilder();
    }

    public static SettingsMessage2 parseFrom(MessageBytes data, ExtensionRegistry registry) throws InvalidMessageException {
        // Parsing failures surface as InvalidMessageException; the result is cast to this type.
        return (SettingsMessage2) ServiceContext.parseMessage(DEFAULT_INSTANCE, data, registry);
    }

    public static void setBitField0(SettingsMessage2 message, int value) {
        // Writes the private field directly on the given message.
        message.bitField0_ = value;
    }

    // Method dispatch: 2 = message info, 3 = new instance, 4 = builder, 5 = default instance.
    @Override
    public final Object dispatch(int i) {
        // The switch is on i minus one, so a call with 5 lands on case 4 and returns a builder,
        // while 1, 2 and unknown values return null.
        switch (i - 1) {
            case 2:
                return new RawMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"", ""});
            case 3:
                return new SettingsMessage2();
            case 4:
                return new SettingsMessage2Builder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }

    public final int getBitField0() {
        return bitField0_;
    }

    public final int getVersion() {
        return version_;
    }
}

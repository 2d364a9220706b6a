/*
 * Protobuf-lite style message with optional schedule and window submessages. A single static
 * default instance backs parsing, builder creation and the dispatch method, and getters fall back
 * to the submessages' defaults when unset.
 */
package unnamed;

public final class SettingsProto2 extends GeneratedMessage2 {
    private static final SettingsProto2 DEFAULT_INSTANCE;
    private int bitField0_;
    private ProtoMessage schedule_;
    private WindowProto window_;

    static {
        // The default instance is registered in the static initializer so parseFrom and newBuilder
        // can use it from first access.
        SettingsProto2 settingsProto = new SettingsProto2();
        DEFAULT_INSTANCE = settingsProto;
        GeneratedMessage2.registerDefaultInstance(SettingsProto2.class, settingsProto);
    }

    public static SettingsProto2 parseFrom(byte[] bytes, ProtoExtensionRegistry extensionRegistry) throws ProtoParseException {
        return (SettingsProto2) GeneratedMessage2.parseMessage(DEFAULT_INSTANCE, bytes, extensionRegistry);
    }

    public final ProtoMessage getSchedule() {
        ProtoMessage message = this.schedule_;
        // An unset schedule reads as the default message, never null.
        return message == null ? ProtoMessage.getDefaultInstance() : message;
    }

    public final WindowProto getWindow() {
        WindowProto window = this.window_;
        return window == null ? WindowProto.getDefaultInstance() : window;
    }

    public final void setSchedule(ProtoMessage value) {
        this.schedule_ = value;
        // Bit 0 of bitField0_ records that the schedule was set explicitly.
        this.bitField0_ |= 1;
    }

    public static SettingsBuilder newBuilder() {
        return (SettingsBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    @Override
    public final Object dispatch(int i) {
        // The argument is shifted down by one before matching. For example i = 4 reaches case 3
        // and returns a new empty message, and codes with no case return null.
        switch (i - 1) {
            case 2:
                return new RawMessageInfo2(DEFAULT_INSTANCE, "", new Object[]{"", "", ""});
            case 3:
                return new SettingsProto2();
            case 4:
                return new SettingsBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                return GeneratedMessage2.getParser(SettingsProto2.class);
            default:
                return null;
        }
    }
}

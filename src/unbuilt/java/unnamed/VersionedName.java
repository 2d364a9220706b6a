package unnamed;

import java.util.Objects;

public final class VersionedName extends BuiltMessage implements MessageOrBuilder {
    public static final int NAME_FIELD_NUMBER = 1;
    private static final VersionedName DEFAULT_INSTANCE;
    private static volatile MessageParser PARSER = null;
    public static final int VERSION_FIELD_NUMBER = 2;
    private int bitField0_;
    private String name_ = "";
    private Timestamp version_;

    public final String getName() {
        return this.name_;
    }

    public final Timestamp getVersion() {
        Timestamp timestamp = this.version_;
        return timestamp == null ? Timestamp.getDefaultInstance() : timestamp;
    }

    @Override
    public final Object dynamicMethod(MethodToInvoke methodToInvoke, Object arg0, Object arg1) {
        switch (methodToInvoke.ordinal()) {
            case 0:
                return (byte) 1;
            case 1:
            default:
                throw null;
            case 2:
                return BuiltMessage.newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0002\u0000\u0001\u0001\u0002\u0002\u0000\u0000\u0000\u0001Ȉ\u0002\u1009\u0000", new Object[]{"bitField0_", "name_", "version_"});
            case 3:
                return new VersionedName();
            case 4:
                return new VersionedNameBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                MessageParser messageParser = PARSER;
                if (messageParser == null) {
                    synchronized (VersionedName.class) {
                        messageParser = PARSER;
                        if (messageParser == null) {
                            messageParser = new GeneratedParser(DEFAULT_INSTANCE);
                            PARSER = messageParser;
                        }
                    }
                }
                return messageParser;
        }
    }

    public final void setName(String name) {
        this.name_ = name;
    }

    public final void setVersion(Timestamp timestamp) {
        Objects.requireNonNull(timestamp);
        this.version_ = timestamp;
        this.bitField0_ |= 1;
    }

    static {
        VersionedName defaultInstance = new VersionedName();
        DEFAULT_INSTANCE = defaultInstance;
        BuiltMessage.registerDefaultInstance(VersionedName.class, defaultInstance);
    }

    public static VersionedName getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static VersionedNameBuilder newBuilder() {
        return (VersionedNameBuilder) DEFAULT_INSTANCE.createBuilder();
    }
}

package unnamed;

public final class EmptyProtoMessage extends LiteMessage {
    private static final EmptyProtoMessage defaultInstance;

    static {
        EmptyProtoMessage emptyProtoMessage = new EmptyProtoMessage();
        defaultInstance = emptyProtoMessage;
        LiteMessage.registerDefaultInstance(EmptyProtoMessage.class, emptyProtoMessage);
    }

    @Override
    public final Object dynamicMethod(int i) {
        int i2 = i - 1;
        if (i2 == 0) {
            return (byte) 1;
        }
        if (i2 != 2) {
            if (i2 != 3) {
                if (i2 != 4) {
                    if (i2 != 5) {
                        throw null;
                    }
                    return defaultInstance;
                }
                return new LiteMessageBuilder(defaultInstance);
            }
            return new EmptyProtoMessage();
        }
        return new MessageSchemaInfo(defaultInstance, "\u0004\u0000", null);
    }
}

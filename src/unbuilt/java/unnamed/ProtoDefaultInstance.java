package unnamed;

public final class ProtoDefaultInstance extends GeneratedMessageBase {
    private static final ProtoDefaultInstance DEFAULT_INSTANCE;

    static {
        ProtoDefaultInstance instance = new ProtoDefaultInstance();
        DEFAULT_INSTANCE = instance;
        registerDefaultInstance(
                ProtoDefaultInstance.class,
                instance
        );
    }

    @Override
    public final Object dynamicMethod(int method) {
        switch (method - 1) {
            case 0: {
                return (byte) 1;
            }
            case 2: {
                return new RawMessageInfo(DEFAULT_INSTANCE, "\u0004\u0000", null);
            }
            case 3: {
                return new ProtoDefaultInstance();
            }
            case 4: {
                return new DefaultBuilder(DEFAULT_INSTANCE);
            }
            case 5: {
                return DEFAULT_INSTANCE;
            }
            default: {
                throw null;
            }
        }
    }
}

/*
 * Message class whose dispatch answers requests by code (what minus 1): a byte flag, message info
 * built from the default instance, a new instance, a builder, or the shared default. The static
 * block registers that default with GeneratedMessageBase.
 */
package unnamed;

public final class ProtoMessage6 extends GeneratedMessageBase {
    private static final ProtoMessage6 DEFAULT_INSTANCE = new ProtoMessage6();
    private ProtoDetails details;
    private ProtoSettings settings;
    private int bitField;

    @Override
    public final Object dispatch(int what) {
        switch (what - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return new MessageInfoData(DEFAULT_INSTANCE, "", new Object[] { "", "", "" });
            case 3:
                return new ProtoMessage6();
            case 4:
                return new MessageBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                throw null;
        }
    }

    static {
        GeneratedMessageBase.registerDefault(ProtoMessage6.class, DEFAULT_INSTANCE);
    }
}

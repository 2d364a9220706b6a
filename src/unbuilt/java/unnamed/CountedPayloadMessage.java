/*
 * Protobuf-lite message with an int count and an optional Payload, built around a single
 * DEFAULT_INSTANCE that the static initializer registers with GeneratedMessageLite. That instance
 * serves as the prototype for newBuilder, parseFrom and the runtime's requests through p. The
 * static setters mutate the given instance directly.
 */
package unnamed;

public final class CountedPayloadMessage extends GeneratedMessageLite {
    private int bitField;
    private int count;
    private Payload payload;

    static {
        CountedPayloadMessage countedPayloadMessage = new CountedPayloadMessage();
        DEFAULT_INSTANCE = countedPayloadMessage;
        GeneratedMessageLite.registerDefaultInstance(CountedPayloadMessage.class, countedPayloadMessage);
    }

    public static DelegatingWrapper newBuilder() {
        return (DelegatingWrapper) DEFAULT_INSTANCE.createBuilder();
    }

    public static CountedPayloadMessage parseFrom(ldd data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return (CountedPayloadMessage) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static void setCount(CountedPayloadMessage countedPayloadMessage, int count) {
        countedPayloadMessage.count = count;
    }

    public static void setPayload(CountedPayloadMessage countedPayloadMessage, Payload payload) {
        countedPayloadMessage.payload = payload;
        // Bit 1 of bitField marks payload as present; setCount touches no bit.
        countedPayloadMessage.bitField |= 1;
    }

    // Dispatch for the lite runtime: message info, new instance, builder, default instance.
    @Override
    public final Object p(int i) {
        Object[] objArr;
        // The runtime passes 1-based codes: 3 yields message info, 4 a new empty message, 5 a
        // builder bound to DEFAULT_INSTANCE, 6 DEFAULT_INSTANCE itself, and any other code null.
        switch (i - 1) {
            case 2:
                objArr = new Object[]{"", "", ""};
                break;
            case 3:
                return new CountedPayloadMessage();
            case 4:
                return new DelegatingWrapper(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
        return new RawMessageInfo(DEFAULT_INSTANCE, "", objArr);
    }

    public final int getCount() {
        return this.count;
    }

    public final Payload getPayload() {
        Payload current = this.payload;
        // An unset payload reads as Payload's default instance, so callers never get null here.
        return current == null ? Payload.getDefaultInstance() : current;
    }

    private static final CountedPayloadMessage DEFAULT_INSTANCE;
}

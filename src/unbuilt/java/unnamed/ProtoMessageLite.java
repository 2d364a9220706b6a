/*
 * Protobuf-lite style message with one list field and a single default instance, which is
 * registered when the class loads. dynamicMethod answers runtime requests by operation number.
 */
package unnamed;

public final class ProtoMessageLite extends GeneratedMessage2 {

    private static final ProtoMessageLite DEFAULT_INSTANCE = new ProtoMessageLite();

    private ProtoListField fields = EmptyList2.EMPTY;

    static {
        GeneratedMessage2.registerDefaultInstance(ProtoMessageLite.class, DEFAULT_INSTANCE);
    }

    @Override
    public final Object dynamicMethod(int op) {
        // op is shifted down by one before the switch. As a result, ops 3 to 7 give message info,
        // a new instance, a builder, the default instance and a parser, and any other op returns
        // null.
        switch (op - 1) {
            case 2:
                Object[] objArr = {""};
                return new RawMessageInfo2(DEFAULT_INSTANCE, "", objArr);
            case 3:
                return new ProtoMessageLite();
            case 4:
                return new ProtoMessageBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                return GeneratedMessage2.createParser(ProtoMessageLite.class);
            default:
                return null;
        }
    }
}

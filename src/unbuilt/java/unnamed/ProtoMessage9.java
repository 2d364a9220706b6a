/*
 * Message class whose dispatchMethod answers numbered requests with a byte, message info, a new
 * instance, a WrappedMessage, or the shared default instance.
 */
package unnamed;

public final class ProtoMessage9 extends LiteMessage {
    private long longValue;
    private int intValue;
    private static final ProtoMessage9 defaultInstance;

    @Override
    public final Object dispatchMethod(int methodId) {
        // Cases are offset by one: ids 1, 3, 4, 5 and 6 are handled, while 2 and any other id
        // throw.
        switch (methodId - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return new RawMessageInfo(defaultInstance, "", new Object[]{"", ""});
            case 3:
                return new ProtoMessage9();
            case 4:
                return new WrappedMessage(defaultInstance);
            case 5:
                return defaultInstance;
            default:
                throw null;
        }
    }

    static {
        // Created and registered at class load, so defaultInstance is set before any dispatch call
        // can return it.
        ProtoMessage9 instance = new ProtoMessage9();
        defaultInstance = instance;
        LiteMessage.registerDefault(ProtoMessage9.class, instance);
    }
}

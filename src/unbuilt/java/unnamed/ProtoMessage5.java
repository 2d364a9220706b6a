/*
 * A generated protobuf message with a string label and a presence bit field. One default instance
 * is created and registered when the class loads, and dispatchOperation answers the runtime's
 * requests from it.
 */
package unnamed;

public final class ProtoMessage5 extends GeneratedMessageBase {
    private static final ProtoMessage5 DEFAULT_INSTANCE;
    private long cachedSize;
    private int bitField0_;
    private String label_ = "";

    static {
        ProtoMessage5 defaultInstance = new ProtoMessage5();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageBase.registerDefaultInstance(ProtoMessage5.class, defaultInstance);
    }

    @Override // unnamed.GeneratedMessageBase
    public final Object dispatchOperation(int processId) {
        // the operation code selects which piece of message metadata is returned
        switch (processId - 1) {
            // Example: processId 3 gives case 2 and a MessageInfo around DEFAULT_INSTANCE, while
            // processId 2 or any value outside 1 to 6 throws.
            case 0:
                return (byte) 1;
            case 1:
            default:
                throw null;
            case 2:
                Object[] objects = {"", "", ""};
                return new MessageInfo(DEFAULT_INSTANCE, "", objects);
            case 3:
                // Code 4 returns a fresh empty message each time, not the shared default.
                return new ProtoMessage5();
            case 4:
                return new WrappedMessage(DEFAULT_INSTANCE);
            case 5:
                // Code 6 returns the shared instance from the static block.
                return DEFAULT_INSTANCE;
        }
    }
}

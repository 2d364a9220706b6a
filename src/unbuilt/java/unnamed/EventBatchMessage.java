/*
 * A message type with header, metadata and payload fields plus a presence bitmask, all served
 * through one dispatch method keyed by an integer code. The static block builds and registers the
 * single default instance that codes 3, 5 and 6 rely on.
 */
package unnamed;

public final class EventBatchMessage extends GeneratedMessageBase {

    private static final EventBatchMessage defaultInstance;

    @Override
    public final Object dispatch(int method) {
        switch (method) {
            case 1:
                return (byte) 1;
            case 3:
                Object[] fields = {"", "", "", ""};
                String info = "";
                return new RawMessageInfo(defaultInstance, info, fields);
            case 4:
                return new EventBatchMessage();
            case 5:
                return new DefaultBuilder(defaultInstance);
            case 6:
                return defaultInstance;
        }
        // Any code other than 1, 3, 4, 5 or 6 throws a NullPointerException, because throwing null
        // raises one.
        throw null;
    }

    private EventHeader header;
    private EventMetadata metadata;
    private EventPayload payload;
    private int presenceBits;

    static {
        defaultInstance = new EventBatchMessage();
        GeneratedMessageBase.registerDefaultInstance(EventBatchMessage.class, defaultInstance);
    }

}

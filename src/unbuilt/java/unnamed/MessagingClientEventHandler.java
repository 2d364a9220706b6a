/*
 * Singleton encoder that registers a field name when the class loads and answers every handleError
 * call by throwing HashUtils.unsupported for the event.
 */
package unnamed;

public final class MessagingClientEventHandler implements Encoder2 {

    public static final MessagingClientEventHandler INSTANCE = new MessagingClientEventHandler();

    static {
        FieldName.create("messagingClientEventExtension");
    }

    @Override
    public final void handleError(Object messagingclientevent, Object obj) {
        throw HashUtils.unsupported(messagingclientevent);
    }

}

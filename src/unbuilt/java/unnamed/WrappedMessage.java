/*
 * Wrapper around one GeneratedMessageBase, with its behavior in MessageWrapperBase.
 */
package unnamed;

public final class WrappedMessage extends MessageWrapperBase {
    public WrappedMessage(GeneratedMessageBase message) {
        super(message);
    }
}

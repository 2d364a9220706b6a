/*
 * Message builder that serves its prototype's default instance and implements clone as a copy of
 * itself.
 */
package unnamed;

public final class MessageLiteImpl extends MessageBuilderBase implements DefaultInstanceProvider {
    public MessageLiteImpl(LiteMessage prototype) {
        super(prototype);
    }

    @Override // unnamed.DefaultInstanceProvider
    public final LiteMessage getDefaultInstanceForType() {
        return this.defaultInstance;
    }

    @Override
    public final Object clone() {
        return copy();
    }
}

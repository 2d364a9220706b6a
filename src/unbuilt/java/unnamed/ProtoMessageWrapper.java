/*
 * Message builder bound to one default ProtoMessage, which it reports as its default instance;
 * clone returns the builder made by cloneBuilder.
 */
package unnamed;

public final class ProtoMessageWrapper extends MessageBuilderBase implements DefaultInstanceProvider {
    @Override
    public final ProtoMessage getDefaultInstanceForType() {
        return defaultInstance;
    }

    public ProtoMessageWrapper(ProtoMessage defaultInstance) {
        super(defaultInstance);
    }

    @Override
    public final Object clone() {
        return cloneBuilder();
    }
}

/*
 * Message builder that reports the instance it was created with as its type's default and clones
 * itself through cloneBuilder.
 */
package unnamed;

public final class DefaultInstanceBuilder extends MessageBuilder implements MessageView {
    public DefaultInstanceBuilder(ProtoMessage defaultInstance) {
        super(defaultInstance);
    }

    @Override
    public final ProtoMessage getDefaultInstanceForType() {
        return this.defaultInstance;
    }

    @Override
    public final Object clone() {
        return cloneBuilder();
    }
}

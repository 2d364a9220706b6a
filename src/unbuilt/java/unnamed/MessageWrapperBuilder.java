/*
 * Builder whose setValue calls copyOnWrite, then sets an int on the wrapped MessageWrapper
 * instance.
 */
package unnamed;

public final class MessageWrapperBuilder extends ProtoBuilder implements MessageAccessor {

    public MessageWrapperBuilder(BuiltMessage builtMessage) {
        super(builtMessage);
    }

    public final void setValue(int value) {
        copyOnWrite();
        ((MessageWrapper) instance).setValue(value);
    }
}

/*
 * Builder wrapper that sets text on its TextMessage instance, always running copyOnWrite before
 * the write.
 */
package unnamed;

public final class StringFieldSetter extends ProtoBuilder implements MessageAccessor {
    public StringFieldSetter(BuiltMessage builtMessage) {
        super(builtMessage);
    }

    public final void setText(String text) {
        copyOnWrite();
        ((TextMessage) this.instance).setText(text);
    }
}

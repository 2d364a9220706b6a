/*
 * Exposes a ProtoBuilder built around a BuiltMessage as a LayoutHelper, adding no behavior of its
 * own.
 */
package unnamed;

public final class DefaultLayoutHelper extends ProtoBuilder implements LayoutHelper {
    public DefaultLayoutHelper(BuiltMessage builtMessage) {
        super(builtMessage);
    }
}

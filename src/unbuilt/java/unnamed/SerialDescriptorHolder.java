/*
 * Exposes the descriptor of the wrapped source, which must be a DescriptorSourceImpl on every
 * call.
 */
package unnamed;

public final class SerialDescriptorHolder extends CoroutineUtils {

    public final DescriptorSource source;

    public SerialDescriptorHolder(DescriptorSource source) {
        super(19);
        this.source = source;
    }

    @Override
    public final DescriptorData getSerialDescriptor() {
        return ((DescriptorSourceImpl) source).descriptor();
    }
}

/*
 * Singleton value provider. Its constructor creates one ProvidedInstance and wraps it in a
 * LazyValue, and get returns that holder's value cast back to ProvidedInstance.
 */
package unnamed;

public final class InstanceProvider implements ValueProvider {
    public static final InstanceProvider INSTANCE;
    public final LazyValue holder;

    static {
        INSTANCE = new InstanceProvider();
    }

    public InstanceProvider() {
        ProvidedInstance instance = new ProvidedInstance();
        this.holder = new LazyValue(instance);
    }

    @Override
    public final Object get() {
        return (ProvidedInstance) this.holder.value;
    }
}

/*
 * Builds one holder at class load, and its LazyValue2 wraps a new ProvidedInstance. Both init()
 * and get() read that value field and cast it to ProvidedInstance.
 */
package unnamed;

/**
 * Singleton that hands out the ProvidedInstance held in a LazyValue2.
 */
public final class ProviderHolder2 implements Provider2 {

    public static final ProviderHolder2 INSTANCE;
    public final LazyValue2 provider;

    public ProviderHolder2() {
        this.provider = new LazyValue2(
            new ProvidedInstance()
        );
    }

    /**
     * Calling this ensures the static initializer has run; the value it reads is dropped.
     */
    public static void init() {
        ProvidedInstance instance = (ProvidedInstance) INSTANCE.provider.value;
    }

    @Override
    public final Object get() {
        return (ProvidedInstance) this.provider.value;
    }

    static {
        ProviderHolder2 holder = new ProviderHolder2();
        INSTANCE = holder;
    }
}

/*
 * Singleton exposing two boolean flags and, as a provider, the DefaultFieldKeys instance held in a
 * LazyValue2 created at construction.
 */
package unnamed;

public final class FlagProvider implements Provider2 {
    public static final FlagProvider instance = new FlagProvider();
    // The holder's value is cast before the static flag is read.
    public static boolean getFlagOne() { DefaultFieldKeys keys = (DefaultFieldKeys) FlagProvider.instance.holder.value; return (Boolean) DefaultFieldKeys.FLAG_ONE.get(); }
    /**
     * The cast result is unused. The flag is read from the static FLAG_TWO and unboxed, so a null
     * value would throw.
     */
    public static boolean getFlagTwo() { DefaultFieldKeys keys = (DefaultFieldKeys) FlagProvider.instance.holder.value; return (Boolean) DefaultFieldKeys.FLAG_TWO.get(); }
    @Override
    public final Object get() { return (DefaultFieldKeys)this.holder.value; }
    public final LazyValue2 holder;
    public FlagProvider() {
        holder = new LazyValue2(new DefaultFieldKeys());
    }
}

/*
 * Provider singleton that wraps a new FlagValues in a LazyValue2 at construction, and get returns
 * that same value after a cast.
 */
package unnamed;

public final class SingletonSupplier implements Provider2 {
	public static final SingletonSupplier instance = new SingletonSupplier();

	@Override
	public final FlagValues get() {
		return (FlagValues)holder.value;
	}

	public SingletonSupplier() {
		FlagValues values = new FlagValues();
		holder = new LazyValue2(values);
	}

	public final LazyValue2 holder;
}

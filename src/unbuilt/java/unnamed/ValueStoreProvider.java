/*
 * Singleton Provider2 that hands out a ValueStore held in a LazyValue2; readFlag reads that
 * holder's value and then returns the static ValueStore.flag as a Boolean.
 */
package unnamed;

public final class ValueStoreProvider implements Provider2 {
   public final LazyValue2 lazyStore;
   public static final ValueStoreProvider INSTANCE = new ValueStoreProvider();

   public ValueStoreProvider() {
      this.lazyStore = new LazyValue2(new ValueStore());
   }

   public static boolean readFlag() {
      ValueStore store = (ValueStore) INSTANCE.lazyStore.value;
      return (Boolean) ValueStore.flag.get();
   }

   @Override
   public final Object get() {
      return (ValueStore)this.lazyStore.value;
   }
}

/*
 * Supplier that finds the first registry entry accepted by a MatchingPredicate built from key and
 * maps it through a MappingFunction built from defaultKey. With no match, or a mapping that
 * returns null, it yields Boolean.FALSE.
 */
package unnamed;

import java.util.function.Supplier;

public final class FindFirstBooleanSupplier implements Supplier {
   public final FlagRegistry items;
   public final String key;
   public final String defaultKey;

   public FindFirstBooleanSupplier(FlagRegistry items, String key, String defaultKey) {
      super();
      this.items = items;
      this.key = key;
      this.defaultKey = defaultKey;
   }

   @Override
   public final Object get() {
      FlagRegistry registry = this.items;
      return (Boolean)registry.entries.stream().filter(new MatchingPredicate(this.key, 1)).findFirst().map(new MappingFunction(this.defaultKey, 1, registry)).orElse(Boolean.FALSE);
   }
}

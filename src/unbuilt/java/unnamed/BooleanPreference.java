/*
 * Boolean CachedFlag. Stored strings go through Boolean.parseBoolean, so anything but a
 * case-insensitive "true" reads as false. Reads and writes use a volatile cache, so other threads
 * see the latest setValue.
 */
package unnamed;

public final class BooleanPreference extends CachedFlag {
   public final boolean defaultValue;
   /**
    * Starts false until setValue runs, whatever defaultValue is.
    */
   public volatile boolean cachedValue;

   public BooleanPreference(String key, FlagStore settings, boolean defaultValue) {
      super(key, settings);
      this.defaultValue = defaultValue;
   }

   @Override
   public final Object getDefaultValue() {
      return this.defaultValue;
   }

   @Override
   public final Object parse(String value) {
      return Boolean.parseBoolean(value);
   }

   @Override
   public final Object cast(Object value) {
      return (Boolean)value;
   }

   @Override
   public final Object getValue() {
      return this.cachedValue;
   }

   @Override
   public final void setValue(Object value) {
      this.cachedValue = (Boolean)value;
   }
}

/*
 * Setting whose value is plain text. Parsing returns the stored string unchanged, the given
 * default is used when no value exists, and the value is kept in a volatile cache.
 */
package unnamed;

public final class StringSetting extends BaseSetting {

   /**
    * Volatile, so a value written on one thread can be seen by other threads without locking.
    */
   public volatile String cachedValue;
   public final String defaultValue;


   public StringSetting(String name, SettingStore store, String defaultValue) {
      super(name, store);
      this.defaultValue = defaultValue;
   }

   @Override
   public final Object getDefaultValue() {
      return this.defaultValue;
   }

   @Override
   public final Object parse(String raw) {
      // No conversion, so any stored text, including an empty string, is a valid value.
      return raw;
   }

   @Override
   public final Object convert(Object value) {
      // Throws ClassCastException for any value that is not a String; null passes.
      return (String)value;
   }

   @Override
   public final Object getCachedValue() {
      return this.cachedValue;
   }

   @Override
   public final void setCachedValue(Object value) {
      this.cachedValue = (String)value;
   }
}

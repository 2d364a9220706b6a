package unnamed;

public abstract class ProductTypeSwitchMap {
   public static final int[] $SwitchMap$unnamed$ProductType;

   static {
      // Maps INAPP to 1 and SUBS to 2. Any other ordinal stays 0, and a missing constant is
      // skipped.
      int[] table = new int[ProductType.values().length];
      try {
         table[ProductType.INAPP.ordinal()] = 1;
      } catch (NoSuchFieldError e) {}
      try {
         table[ProductType.SUBS.ordinal()] = 2;
      } catch (NoSuchFieldError e) {}
      $SwitchMap$unnamed$ProductType = table;
   }
}

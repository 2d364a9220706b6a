/*
 * Builds two ordinal lookup tables once, when the class is initialized, so a switch can index them
 * with a constant's ordinal. Each table is sized to its enum's runtime constant count, and any
 * ordinal not assigned here reads as 0.
 */
package unnamed;

import com.revenuecat.purchases.ProductType;

/**
 * Maps each {@link ProductType} ordinal, and each
 * {@link com.amazon.device.iap.model.ProductType} ordinal, to a switch case number.
 */
public abstract class ProductTypeSwitchMap {
   public static final int[] $SwitchMap$unnamed$ProductType;
   public static final int[] $SwitchMap$com$amazon$device$iap$model$ProductType;

   static {
      int[] table = new int[ProductType.values().length];
      // Each store sits in its own try so that a constant missing from the runtime enum leaves its
      // slot at 0 instead of failing class initialization.
      try {
         table[ProductType.INAPP.ordinal()] = 1;
      } catch (NoSuchFieldError e) {}
      try {
         table[ProductType.SUBS.ordinal()] = 2;
      } catch (NoSuchFieldError e) {}
      $SwitchMap$unnamed$ProductType = table;

      int[] map = new int[com.amazon.device.iap.model.ProductType.values().length];
      try {
         map[com.amazon.device.iap.model.ProductType.CONSUMABLE.ordinal()] = 1;
      } catch (NoSuchFieldError e) {}
      try {
         map[com.amazon.device.iap.model.ProductType.ENTITLED.ordinal()] = 2;
      } catch (NoSuchFieldError e) {}
      try {
         map[com.amazon.device.iap.model.ProductType.SUBSCRIPTION.ordinal()] = 3;
      } catch (NoSuchFieldError e) {}
      $SwitchMap$com$amazon$device$iap$model$ProductType = map;
   }
}

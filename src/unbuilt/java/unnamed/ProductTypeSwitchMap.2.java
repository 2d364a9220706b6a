package unnamed;

import com.amazon.device.iap.model.ProductType;

/**
 * Maps each {@link ProductType} ordinal to a switch case number.
 */
public abstract class ProductTypeSwitchMap {
  public static final int[] $SwitchMap$com$amazon$device$iap$model$ProductType;

  static {
    int[] map = new int[ProductType.values().length];
    // Each constant is mapped in its own try, so one missing at runtime is skipped and the rest
    // stay mapped. Unset entries stay 0.
    try {
      map[ProductType.CONSUMABLE.ordinal()] = 1;
    } catch (NoSuchFieldError e) {}
    try {
      map[ProductType.ENTITLED.ordinal()] = 2;
    } catch (NoSuchFieldError e) {}
    try {
      map[ProductType.SUBSCRIPTION.ordinal()] = 3;
    } catch (NoSuchFieldError e) {}
    $SwitchMap$com$amazon$device$iap$model$ProductType = map;
  }
}

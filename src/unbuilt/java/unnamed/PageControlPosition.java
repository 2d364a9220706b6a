/*
 * Holds one shared INSTANCE built from a fully qualified type-name string,
 * PageControlPlacement.BOTTOM as the default value, and a ValidationCheck provider.
 */
package unnamed;

public final class PageControlPosition extends EnumBase {
    public static final PageControlPosition INSTANCE = new PageControlPosition("com.revenuecat.purchases.paywalls.components.CarouselComponent.PageControl.Position",
            PageControlPlacement.BOTTOM, new ValidationCheck(29));

    public PageControlPosition(String name, Enum defaultValue, ValueProvider provider) {
        super(name, defaultValue, provider);
    }
}

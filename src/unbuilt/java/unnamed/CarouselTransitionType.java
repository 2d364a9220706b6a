/*
 * Declares one shared enum case, SLIDE_TYPE, which passes EnumCase a qualified type name,
 * TransitionKind.SLIDE and a serializer provider.
 */
package unnamed;

public final class CarouselTransitionType extends EnumCase {
    public static final CarouselTransitionType SLIDE_TYPE = new CarouselTransitionType("com.revenuecat.purchases.paywalls.components.CarouselComponent.AutoAdvancePages.TransitionType", TransitionKind.SLIDE, new AccountWriteCheck(29));

    public CarouselTransitionType(String str, Enum<?> enumValue, SerializerProvider serializer) {
        super(str, enumValue, serializer);
    }
}

/*
 * Enum serializer for a URL method under a fixed serial name, falling back to HttpMethod.UNKNOWN
 * and using the EnumToLowerCase mapper.
 */
package unnamed;

public final class ButtonUrlMethod extends EnumFallbackSerializer {
    public static final ButtonUrlMethod URL_METHOD = new ButtonUrlMethod("com.revenuecat.purchases.paywalls.components.ButtonComponent.UrlMethod", HttpMethod.UNKNOWN, ValueMapper.EnumToLowerCase);

    public ButtonUrlMethod(String serialName, Enum defaultValue, Mapper mapper) {
        super(serialName, defaultValue, mapper);
    }
}

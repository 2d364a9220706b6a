/*
 * ScreenView subclass with a shared INAPP instance, created at class load with the type string
 * "inapp".
 */
package unnamed;

public final class InAppProductType extends ScreenView {
    public static final InAppProductType INAPP;

    static {
        InAppProductType inAppProductType = new InAppProductType("inapp");
        INAPP = inAppProductType;
    }

    public InAppProductType(String type) {
        super(type);
    }
}

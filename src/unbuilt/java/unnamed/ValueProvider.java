/*
 * Declares getters for a primary and a secondary value, each with a fallback getter. The constants
 * enabled and defaultValue come from static methods returning true and 0.
 */
package unnamed;

public interface ValueProvider {


    boolean enabled = ValueProvider.isEnabled();
    PrimaryValue getPrimary();

    static boolean isEnabled() {
        ValueProviderCompanion companion = ValueProviderCompanion.$$INSTANCE;
        return true;
    };

    SecondaryValue getSecondary();

    SecondaryValue getFallbackSecondary();

    static int getDefaultValue() {
        return 0;
    };
    static final int defaultValue = ValueProvider.getDefaultValue();

    PrimaryValue getFallbackPrimary();




}

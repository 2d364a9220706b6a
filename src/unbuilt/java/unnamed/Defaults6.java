/*
 * Copies DefaultsProvider.defaults into a shared constant when the class first loads.
 */
package unnamed;

public abstract class Defaults6 {
    public static final DefaultValues defaults;

    static {
        DefaultsEntry entry = DefaultsRegistry.current;
        defaults = DefaultsProvider.defaults;
    }
}

/*
 * registryClass is a constant null and the private constructor allows no instances, so the class
 * only supplies that field.
 */
package unnamed;

/**
 * The class of the full extension registry, when the app carries one. ExtensionLookup asks it for
 * its empty registry; the app holds only the lite lookup, so there is none and the lookup falls
 * back to its own empty instance.
 */
public final class RegistryFactory {
    public static final Class registryClass = null;

    private RegistryFactory() {
    }
}

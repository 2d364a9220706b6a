/*
 * Exposes the shared FractionSizes singleton as a constant to every implementing type.
 */
package unnamed;

public interface InstanceHolder {
    FractionSizes instance = FractionSizes.$$INSTANCE;
}

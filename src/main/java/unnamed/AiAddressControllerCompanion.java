/*
 * Holds no state; the constructor ignores its marker argument.
 */
package unnamed;

/**
 * AiAddressController's companion; it holds nothing.
 */
public final class AiAddressControllerCompanion {
    public AiAddressControllerCompanion(Object marker) {
    }
}

/*
 * Declares an initialization check and access to the cr6 default instance.
 */
package unnamed;

public interface MessageOrBuilder {
    boolean isInitialized();

    cr6 getDefaultInstanceForType();
}

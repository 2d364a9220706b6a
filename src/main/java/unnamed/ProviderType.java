/*
 * Lists the provider kinds: an unknown value and an Android Firebase value.
 */
package unnamed;

public enum ProviderType {
    UNKNOWN,
    ANDROID_FIREBASE,
}

/*
 * Each constant carries its proto label. UNSPECIFIED's label differs from its constant name, so
 * matching against protos must use label, not name().
 */
package unnamed;

/** What kind of key material a key holds (Tink's key material types); label is its proto name. */
public enum KeyMaterialType {
    UNSPECIFIED("UNKNOWN_KEYMATERIAL"),
    SYMMETRIC("SYMMETRIC"),
    ASYMMETRIC_PRIVATE("ASYMMETRIC_PRIVATE"),
    ASYMMETRIC_PUBLIC("ASYMMETRIC_PUBLIC"),
    REMOTE("REMOTE");

    public final String label;

    KeyMaterialType(String label) {
        this.label = label;
    }
}

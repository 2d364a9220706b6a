/*
 * The six output prefix kinds a key can declare, starting with UNSPECIFIED.
 */
package unnamed;

/** Which prefix a key's output carries (Tink's output prefix types). */
public enum OutputPrefixType {
    UNSPECIFIED,
    TINK,
    LEGACY,
    RAW,
    CRUNCHY,
    WITH_ID_REQUIREMENT
}

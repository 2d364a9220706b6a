/*
 * Holds the four field names in a single shared ContextHolder built at class load.
 */
package unnamed;

public abstract class FontFieldNames {
    public static final ContextHolder FIELD_NAMES = ContextHolder.of("fFamily", "fName", "fStyle", "ascent");
}

/*
 * One static mutable flag, true when the process starts.
 */
package unnamed;

/** Whether the templates' own fonts are used; switched off for good after one fails to load. */
public final class FontSettings {
    public static boolean customFontsEnabled = true;

    private FontSettings() {
    }
}

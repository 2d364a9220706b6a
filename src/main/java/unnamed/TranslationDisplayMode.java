/*
 * A two-way choice between showing text as originally written or as translated.
 */
package unnamed;

public enum TranslationDisplayMode {
    SHOW_ORIGINAL,
    SHOW_TRANSLATED;
}

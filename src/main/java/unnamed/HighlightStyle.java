/*
 * Carries no data of its own; each constant is only a tag.
 */
package unnamed;

/** The colour of a text-only section title: the text paint's own, or black. */
public enum HighlightStyle {
    PLAIN,
    LIGHT_YELLOW
}

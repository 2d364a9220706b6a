/*
 * Names three content sections; their ordinals run from 0 for HEADER to 2 for FOOTER.
 */
package unnamed;

public enum ContentSection {
    HEADER,
    BODY,
    FOOTER
}

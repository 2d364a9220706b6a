/*
 * Six header styles; their declaration order fixes each constant's ordinal.
 */
package unnamed;

/** How a header draws the name. */
public enum TitleStyle {
    PLAIN,
    BLUE_CLASSIC_WITH_PHOTO,
    GREEN_CLASSIC,
    LIGHT_BLUE_BOXES,
    FERNANDO,
    LIGHT_YELLOW
}

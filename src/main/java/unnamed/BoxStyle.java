/*
 * Three colours, each in a plain variant and a photo variant.
 */
package unnamed;

/** The box a header draws behind the name. */
public enum BoxStyle {
    RED,
    RED_WITH_PHOTO,
    ELECTRIC_BLUE,
    ELECTRIC_BLUE_WITH_PHOTO,
    GREEN,
    GREEN_WITH_PHOTO
}

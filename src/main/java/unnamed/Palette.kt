/*
 * Lists the templates in plain/WithPhoto pairs, so each even ordinal is a plain template and the
 * next odd ordinal is its photo variant. The photo, light and alignment answers all come from the
 * constant itself. Only the two electric-blue and two gradient constants answer isLight with
 * false.
 */
package unnamed

/**
 * The CV templates; stored by constant name. The renderer's switches go by ordinal
 * (CvPageRenderer: 0/1 blue classic, 2/3 gradient background, 6/7 Poppins, 22/23 light yellow).
 */
enum class Palette {
    /**
     * Order matters: inserting a constant shifts the ordinals the renderer switches on. Renaming
     * one breaks stored names, and can break the WithPhoto suffix test.
     */
    BlueClassic,
    BlueClassicWithPhoto,
    GradientBackground,
    GradientBackgroundWithPhoto,
    Classic,
    ClassicWithPhoto,
    Fernando,
    FernandoWithPhoto,
    LightBlueBoxes,
    LightBlueBoxesWithPhoto,
    GreenClassic,
    GreenClassicWithPhoto,
    ElectricBlueBoxes,
    ElectricBlueBoxesWithPhoto,
    ClassicNoLines,
    ClassicNoLinesWithPhoto,
    RedBTitleBox,
    RedBTitleBoxWithPhoto,
    GreenTitleBox,
    GreenTitleBoxWithPhoto,
    LightBlueBackground,
    LightBlueBackgroundWithPhoto,
    LightYellowBackground,
    LightYellowBackgroundWithPhoto;

    /** The WithPhoto variants draw the CV photo. */
    fun hasPhoto(): Boolean = name.endsWith("WithPhoto")

    /**
     * Whether the photo sits on a light background (the default photo is then tinted black,
     * otherwise white). Guess (h2): the electric-blue and gradient headers are dark.
     */
    fun isLight(): Boolean = this != ElectricBlueBoxes && this != ElectricBlueBoxesWithPhoto &&
        this != GradientBackground && this != GradientBackgroundWithPhoto

    /**
     * Whether the CV header text starts at the side inset instead of being centred (CvPageRenderer).
     * Guess (h1): the photo variants, whose photo sits beside the left-aligned name.
     */
    fun isLeftAligned(): Boolean = hasPhoto()
}

package unnamed

/**
 * The CV templates; stored by constant name.
 */
enum class Palette {
    Classic,
    ClassicWithPhoto,
    ClassicNoLines,
    ClassicNoLinesWithPhoto,
    BlueClassic,
    BlueClassicWithPhoto,
    GreenClassic,
    GreenClassicWithPhoto,
    GreenTitleBox,
    GreenTitleBoxWithPhoto,
    RedBTitleBox,
    RedBTitleBoxWithPhoto,
    ElectricBlueBoxes,
    ElectricBlueBoxesWithPhoto,
    LightBlueBoxes,
    LightBlueBoxesWithPhoto,
    LightBlueBackground,
    LightBlueBackgroundWithPhoto,
    LightYellowBackground,
    LightYellowBackgroundWithPhoto,
    GradientBackground,
    GradientBackgroundWithPhoto,
    Fernando,
    FernandoWithPhoto;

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

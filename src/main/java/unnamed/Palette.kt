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
}

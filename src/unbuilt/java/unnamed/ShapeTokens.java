/*
 * Static holder whose corner size and extra-small shape are read once when the class initializes.
 */
package unnamed;

public abstract class ShapeTokens {

    public static final float cornerSize;
    public static final ShapeToken ExtraSmall;

    static {
        ColorToken containerColor = ColorToken.SurfaceContainer;
        cornerSize = DimensionTokens.defaultSize;
        ExtraSmall = ShapeToken.CornerExtraSmall;
    }

}

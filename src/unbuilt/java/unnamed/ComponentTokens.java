/*
 * Static style constants for one component: inverse surface and inverse on-surface colors,
 * extra-small corner shape and small body typography.
 */
package unnamed;

public abstract class ComponentTokens {
    public static final ColorToken inverseSurfaceColor = ColorToken.InverseSurface;
    public static final ShapeToken cornerExtraSmallShape = ShapeToken.CornerExtraSmall;
    public static final ColorToken inverseOnSurfaceColor = ColorToken.InverseOnSurface;
    public static final TypographyToken bodySmallTypography = TypographyToken.BodySmall;
}

/*
 * Provides a default rounded shape and two shared stroke styles, filled and outlined, both with
 * the unspecified (NaN) thickness from DimensionDefaults and the unspecified color of
 * ColorSpecs.DEFAULT; create reuses a shared style when its result would match one.
 */
package unnamed;

public abstract class StrokeDefaults {
    public static final RoundedShape defaultShape;
    public static final StrokeStyle filledStroke;
    public static final StrokeStyle outlinedStroke;

    static {
        ShapeSize defaultCornerSize = new ShapeSize(17);
        defaultShape = new RoundedShape(0, defaultCornerSize);
        DimensionDefaults dimensions;
        ColorSpec colors;
        filledStroke = new StrokeStyle(true, (dimensions = ColorDefaults.dimensions).getUnspecified_D9Ej5fM(), (colors = ColorSpecs.DEFAULT).getUnspecified_0d7_KjU());
        outlinedStroke = new StrokeStyle(false, dimensions.getUnspecified_D9Ej5fM(), colors.getUnspecified_0d7_KjU());
    }

    public static StrokeStyle create(float thickness, int bitsMask, boolean filled) {
        // Bit 1 forces filled to true and bit 2 replaces thickness with the unspecified value;
        // bitsMask 3 yields a filled style of unspecified thickness whatever was passed.
        if ((bitsMask & 1) != 0) {
            filled = true;
        }
        if ((bitsMask & 2) != 0) {
            thickness = ColorDefaults.dimensions.getUnspecified_D9Ej5fM();
        }
        ColorSpec spec = ColorSpecs.DEFAULT;
        long color = spec.getUnspecified_0d7_KjU();
        if (ColorDefaults.sameDimension(thickness, ColorDefaults.dimensions.getUnspecified_D9Ej5fM()) && ColorEquality.isEqual(color, spec.getUnspecified_0d7_KjU())) {
            return filled ? filledStroke : outlinedStroke;
        }
        return new StrokeStyle(filled, thickness, color);
    }
}

// Stand-in for androidx.compose.foundation.layout.Arrangement: the named arrangements rows and columns are given (not applied by the stand-in).
package androidx.compose.foundation.layout;

public final class Arrangement {

    public static final Arrangement INSTANCE = new Arrangement();

    /**
     * It has no arrange, unlike Compose's Horizontal.
     */
    public interface Horizontal {
    }

    public interface Vertical {
        /** Places the sizes in totalSize; the stand-in's own arrangements place nothing. */
        default void arrange(androidx.compose.ui.unit.Density density, int totalSize, int[] sizes, int[] outPositions) {
        }
    }

    public interface HorizontalOrVertical extends Horizontal, Vertical {
    }

    private static final Horizontal START = new Horizontal() { };
    private static final Horizontal END = new Horizontal() { };
    private static final Vertical TOP = new Vertical() { };
    private static final Vertical BOTTOM = new Vertical() { };
    private static final HorizontalOrVertical CENTER = new HorizontalOrVertical() { };
    private static final HorizontalOrVertical SPACE_BETWEEN = new HorizontalOrVertical() { };
    private static final HorizontalOrVertical SPACE_EVENLY = new HorizontalOrVertical() { };
    private static final HorizontalOrVertical SPACE_AROUND = new HorizontalOrVertical() { };

    private Arrangement() {
    }

    public Horizontal getStart() { return START; }
    public Horizontal getEnd() { return END; }
    public Vertical getTop() { return TOP; }
    public Vertical getBottom() { return BOTTOM; }
    public HorizontalOrVertical getCenter() { return CENTER; }
    public HorizontalOrVertical getSpaceBetween() { return SPACE_BETWEEN; }
    public HorizontalOrVertical getSpaceEvenly() { return SPACE_EVENLY; }
    public HorizontalOrVertical getSpaceAround() { return SPACE_AROUND; }

    /** Items this far apart (the space is carried, not applied). */
    public HorizontalOrVertical spacedBy(float space) { return new HorizontalOrVertical() { }; }
}

package unnamed;

/**
 * Drawing helper kept in the build: the scaled and translated draw of a box. The rest of this
 * first-commit class (side-sheet edges, ads and web-view helpers, composables nothing calls) is in
 * src/unbuilt/java/unnamed/SideSheetEdgeRest.java.
 */
public final class SideSheetEdge {
  public static void drawBox(ez2 scope, float scale, long offset, long pivot, int defaultMask) {
    // Bit 1 sets scale to 1, bit 2 sets offset to zero, and bit 8 sets pivot to zero. Other bits
    // have no effect here.
    float scaleValue = (defaultMask & 1) != 0 ? 1.0F : scale;
    long offsetValue = (defaultMask & 2) != 0 ? OffsetFormatter.Companion.getZero_F1C5BW0() : offset;
    long pivotValue = (defaultMask & 8) != 0 ? OffsetFormatter.Companion.getZero_F1C5BW0() : pivot;
    ((jp8) scope.a.b).e(scaleValue, new OffsetFormatter(offsetValue), 0.0F, new OffsetFormatter(pivotValue));
  }

}

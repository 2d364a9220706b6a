/*
 * Nine alignment positions, serialized through AlignmentPositionSerializer, with a static
 * Companion object.
 */
package unnamed;

@SerializableWith(with = AlignmentPositionSerializer.class)
public enum AlignmentPosition {
    CENTER, LEADING, TRAILING, TOP, BOTTOM, TOP_LEADING, TOP_TRAILING, BOTTOM_LEADING, BOTTOM_TRAILING;

    public static final AlignmentPositionCompanion Companion = new AlignmentPositionCompanion(null);
}

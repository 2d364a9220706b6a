package unnamed;

/**
 * Declares no members; Marker and ExtendedMarker extend it.
 */
public interface BaseMarker {
}

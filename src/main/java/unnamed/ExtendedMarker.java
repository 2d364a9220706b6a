/*
 * Marker interface extending BaseMarker and adding no members of its own.
 */
package unnamed;

public interface ExtendedMarker extends BaseMarker {
}

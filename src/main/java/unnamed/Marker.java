/*
 * Empty marker interface that adds nothing beyond what BaseMarker declares.
 */
package unnamed;

public abstract interface Marker
extends BaseMarker {

}

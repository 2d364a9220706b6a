/*
 * Java List that Kotlin treats as a read-only List, through KMappedMarker.
 */
package unnamed;

import java.util.List;

public interface ReadOnlyEntryList extends kotlin.jvm.internal.markers.KMappedMarker, List {
}

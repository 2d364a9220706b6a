/*
 * Immutable navigation entry that holds a tag, its destination and an argument bundle.
 */
package unnamed;

import android.os.Bundle;

public final class RouteEntry {
    public final String tag;
    public final Bundle arguments;
    public final RouteDestination destination;

    public RouteEntry(String tag, RouteDestination destination, Bundle arguments) {
        this.tag = tag;
        this.destination = destination;
        this.arguments = arguments;
    }

    static {
        // Loading the class constructs a RouteEntryCompanion and discards it.
        new RouteEntryCompanion(0);
    }
}

/*
 * Value type pairing a collection of events with a byte array of extras, comparing and hashing the
 * array by its contents rather than by reference.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Arrays;

public final class BackendRequest {
    public final Iterable events;

    public final byte[] extras;

    /**
     * Both arguments are stored as given, so later changes to the list or array show through this
     * object.
     */
    public BackendRequest(ArrayList events, byte[] extras) {
        this.events = events;
        this.extras = extras;
    }

    public static jf0 a() {
        return new jf0(0);
    }

    public final Iterable getEvents() {
        return this.events;
    }

    public final byte[] getExtras() {
        return this.extras;
    }

    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof BackendRequest)) {
            return false;
        }
        BackendRequest backendRequest = (BackendRequest) obj;
        return this.events.equals(backendRequest.events) && Arrays.equals(this.extras, backendRequest.extras);
    }

    public final int hashCode() {
        // Mixes the two hashes with the prime 1000003; extras is hashed by content, and a null
        // array contributes 0.
        return ((this.events.hashCode() ^ 1000003) * 1000003) ^ Arrays.hashCode(this.extras);
    }

    public final String toString() {
        return "BackendRequest{events=" + this.events + ", extras=" + Arrays.toString(this.extras) + "}";
    }
}

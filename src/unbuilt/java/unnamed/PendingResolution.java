/*
 * Resolution with no result yet; resolve always throws IllegalStateException.
 */
package unnamed;

public final class PendingResolution extends Resolution {
    @Override
    public final Mapping resolve() {
        throw new IllegalStateException("Resolution is pending");
    }
}

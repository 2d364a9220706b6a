/*
 * Returns the shared ParallelismLimits.maxParallelism from an instance getter; the marker
 * constructor only delegates to the private one.
 */
package unnamed;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class ParallelismConfig {
    private ParallelismConfig() {
    }

    public ParallelismConfig(DefaultConstructorMarker defaultConstructorMarker) {
        this();
    }

    public final int getMaxParallelism() {
        return ParallelismLimits.maxParallelism;
    }
}

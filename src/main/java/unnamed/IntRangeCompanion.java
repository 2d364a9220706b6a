/*
 * Companion-style holder whose only operation passes start, end and step straight to
 * IntProgression.Companion.fromClosedRange and returns the Kotlin progression that call builds.
 */
package unnamed;

import kotlin.ranges.IntProgression;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class IntRangeCompanion {
    private IntRangeCompanion() {
    }

    public /* synthetic */ IntRangeCompanion(DefaultConstructorMarker defaultConstructorMarker) {
        this();
    }

    public final IntProgression fromClosedRange(int start, int end, int step) {
        return IntProgression.Companion.fromClosedRange(start, end, step);
    }
}

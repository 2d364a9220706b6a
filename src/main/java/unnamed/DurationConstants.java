/*
 * Accessors that return the infinite, unspecified and zero duration values as longs. The infinite
 * and unspecified values are read from OffsetFormatter.
 */
package unnamed;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class DurationConstants {
	private DurationConstants() {
	}

	/**
	 * Kotlin synthetic constructor: the marker is ignored and the private constructor runs.
	 */
	public DurationConstants(DefaultConstructorMarker marker) {
		this();
	}

	public final long getInfinite_F1C5BW0() {
		return OffsetFormatter.Infinite;
	}

	public static void getInfinite_F1C5BW0$annotations() {
	}

	public final long getUnspecified_F1C5BW0() {
		return OffsetFormatter.Unspecified;
	}

	public static void getUnspecified_F1C5BW0$annotations() {
	}

	public final long getZero_F1C5BW0() {
		// Zero is returned as a constant, whatever the companion holds.
		DurationConstants companion = OffsetFormatter.Companion;
		return 0L;
	}

	public static void getZero_F1C5BW0$annotations() {
	}
}

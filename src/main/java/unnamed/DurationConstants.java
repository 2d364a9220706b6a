package unnamed;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class DurationConstants {
	private DurationConstants() {
	}

	public DurationConstants(DefaultConstructorMarker marker) {
		this();
	}

	public final long getInfinite_F1C5BW0() {
		// Both packed coordinates are Float.POSITIVE_INFINITY.
		return 0x7f8000007f800000L;
	}

	public static void getInfinite_F1C5BW0$annotations() {
	}

	public final long getUnspecified_F1C5BW0() {
		// Both packed coordinates are Float.NaN.
		return 9205357640488583168L;
	}

	public static void getUnspecified_F1C5BW0$annotations() {
	}

	public final long getZero_F1C5BW0() {
		return 0L;
	}

	public static void getZero_F1C5BW0$annotations() {
	}
}

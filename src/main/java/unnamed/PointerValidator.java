package unnamed;

import android.view.MotionEvent;

public final class PointerValidator {
    public static final PointerValidator INSTANCE = new PointerValidator();

    // True when both raw coordinates are finite (exponent bits not all set).
    public final boolean isValidPointer(MotionEvent event, int index) {
        return (Float.floatToRawIntBits(event.getRawX(index)) & 0x7fffffff) < 2139095040
                && (Float.floatToRawIntBits(event.getRawY(index)) & 0x7fffffff) < 2139095040;
    }
}

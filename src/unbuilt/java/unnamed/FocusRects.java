/*
 * Singleton holding one shared fs8 with all four values NaN, returned by getUnsetFocusRect.
 */
package unnamed;

public final class FocusRects {
    static final FocusRects $$INSTANCE = new FocusRects();
    private static final fs8 UnsetFocusRect = new fs8(Float.NaN, Float.NaN, Float.NaN, Float.NaN);

    private FocusRects() {
    }

    public final fs8 getUnsetFocusRect() {
        return UnsetFocusRect;
    }
}

/*
 * Has no state. Each getter reads a static int from PointerEventType and returns it unchanged, so
 * every instance reports the same values as that type's constants.
 */
package unnamed;

import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * Accessors that return each PointerEventType constant as a plain int, one getter per event kind.
 */
public final class PointerEventTypes {
    private PointerEventTypes() {
    }

    /**
     * The marker argument is ignored; this only runs the private no-argument constructor.
     */
    public PointerEventTypes(DefaultConstructorMarker defaultConstructorMarker) {
        this();
    }

    public final int getEnter_7fucELk() {
        return PointerEventType.ENTER;
    }

    public final int getExit_7fucELk() {
        return PointerEventType.EXIT;
    }

    public final int getMove_7fucELk() {
        return PointerEventType.MOVE;
    }

    public final int getPanEnd_7fucELk() {
        return PointerEventType.PAN_END;
    }

    public final int getPanMove_7fucELk() {
        return PointerEventType.PAN_MOVE;
    }

    public final int getPanStart_7fucELk() {
        return PointerEventType.PAN_START;
    }

    public final int getPress_7fucELk() {
        return PointerEventType.PRESS;
    }

    public final int getRelease_7fucELk() {
        return PointerEventType.RELEASE;
    }

    public final int getScaleChange_7fucELk() {
        return PointerEventType.SCALE_CHANGE;
    }

    public final int getScaleEnd_7fucELk() {
        return PointerEventType.SCALE_END;
    }

    public final int getScaleStart_7fucELk() {
        return PointerEventType.SCALE_START;
    }

    public final int getScroll_7fucELk() {
        return PointerEventType.SCROLL;
    }

    /**
     * Unknown is always reported as 0.
     */
    public final int getUnknown_7fucELk() {
        PointerEventTypes companion = PointerEventType.Companion;
        // Unlike the other getters, this result is the literal 0 rather than a PointerEventType
        // field.
        return 0;
    }
}

/*
 * Has no state, so every instance returns the same AnimationMode constants.
 */
package unnamed;

import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * Accessors returning the two AnimationMode constants, animated and static.
 */
public final class AnimationModes {
    private AnimationModes() {
    }

    /**
     * The marker argument is ignored; this only runs the private constructor.
     */
    public AnimationModes(DefaultConstructorMarker defaultConstructorMarker) {
        this();
    }

    public final AnimationMode getAnimated() {
        return AnimationMode.ANIMATED;
    }

    public final AnimationMode getStatic() {
        return AnimationMode.STATIC;
    }
}

/*
 * Exposes the two AnimationSetting constants through instance getters, and can be created from
 * outside only through the public constructor that takes a marker.
 */
package unnamed;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class AnimationMode {
    /**
     * Each call returns the same enum constant, so results can be compared with ==.
     */
    public final AnimationSetting getAnimated() {
        return AnimationSetting.ANIMATED;
    }

    public final AnimationSetting getStatic() {
        return AnimationSetting.STATIC;
    }

    private AnimationMode() {
    }

    /**
     * Delegates to the private constructor and ignores the marker.
     */
    public AnimationMode(DefaultConstructorMarker marker) {
        this();
    }
}

package unnamed;

public final class AnimationMode {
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
    public AnimationMode(ConstructorMarker marker) {
        this();
    }
}

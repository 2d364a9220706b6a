// Stand-in for androidx.compose.animation.EnterExitTransitionKt: fade transitions, taken as given and not played.
package androidx.compose.animation;

public final class EnterExitTransitionKt {

    private EnterExitTransitionKt() {
    }

    public static final EnterTransition fadeIn(Object animationSpec, float initialAlpha) {
        // Spec and alpha are ignored, unlike Compose's fades.
        return new EnterTransition();
    }

    public static final ExitTransition fadeOut(Object animationSpec, float targetAlpha) {
        return new ExitTransition();
    }
}

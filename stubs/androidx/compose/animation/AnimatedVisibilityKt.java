// Stand-in for androidx.compose.animation.AnimatedVisibilityKt: the content shows while visible, without its enter and exit animations.
package androidx.compose.animation;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function3;

public final class AnimatedVisibilityKt {

    private AnimatedVisibilityKt() {
    }

    public static final void AnimatedVisibility(boolean visible, Modifier modifier, EnterTransition enter, ExitTransition exit,
            String label, Function3 content, Composer composer, int changed, int defaults) {
        // Content shows or vanishes at once and its scope argument is null; Compose animates it
        // and passes a scope.
        if (visible) content.invoke(null, composer, 0);
    }
}

/*
 * Animator listener whose mode picks the owner update it performs. Mode 1, on end, finishes the
 * owner's animation and then notifies the owner's callback with its drawable. Mode 0, on each
 * repeat, rotates the owner's colour index. Every other mode and event pair only runs the
 * adapter's empty default.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

public final class AnimationCallbackListener extends AnimatorListenerAdapter
{
    public final int mode;

    public final AnimatedIndicator owner;

    public AnimationCallbackListener(AnimatedIndicator animatedIndicator, int i)
    {
        super();
        mode = i;
        owner = animatedIndicator;
    }

    @Override // android.animation.AnimatorListenerAdapter, android.animation.Animator.AnimatorListener
    public void onAnimationEnd(Animator animator)
    {
        switch (mode)
        {
            case 1:
                super.onAnimationEnd(animator);
                AnimatedIndicator animatedIndicator = owner;
                // finishAnimation runs before the callback is notified, so the callback sees the
                // owner already finished; a null callback is skipped.
                animatedIndicator.finishAnimation();
                AnimationCallback callback = animatedIndicator.animationCallback;
                if (callback != null)
                {
                    // The owner's drawable is cast to IndicatorDrawable, so it must be one or the
                    // cast throws.
                    callback.onAnimationEnd((IndicatorDrawable) animatedIndicator.drawable);
                }
                return;
            default:
                super.onAnimationEnd(animator);
                return;
        }
    }

    @Override // android.animation.AnimatorListenerAdapter, android.animation.Animator.AnimatorListener
    public void onAnimationRepeat(Animator animator)
    {
        switch (this.mode)
        {
            case 0:
                super.onAnimationRepeat(animator);
                AnimatedIndicator animatedIndicator = this.owner;
                // Moves four colours ahead on each repeat and wraps around. With 6 colours, an
                // offset of 4 becomes 8 % 6 = 2. An empty colors array would throw
                // ArithmeticException here.
                animatedIndicator.indexOffset = (animatedIndicator.indexOffset + 4) % animatedIndicator.spec.colors.length;
                return;
            default:
                super.onAnimationRepeat(animator);
                return;
        }
    }
}

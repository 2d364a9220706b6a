package unnamed;

import android.animation.ValueAnimator;
import android.view.View;

/**
 * Update listener that applies each animated value to a view, with the variant choosing alpha,
 * uniform scale or vertical translation.
 */
public final class ViewAnimatorUpdateListener implements ValueAnimator.AnimatorUpdateListener {
  public final int variant;
  public final AnimatedViewHolder target;

   public ViewAnimatorUpdateListener(AnimatedViewHolder target, int variant) {
      this.variant = variant;
      this.target = target;
   }

  @Override
  public final void onAnimationUpdate(ValueAnimator animator) {
    // The value's type must match the variant, Float for 0 and 1 and Integer for all others, or
    // the cast throws ClassCastException.
    Object value = animator.getAnimatedValue();
      switch(variant) {
         case 0: {
            target.view.setAlpha((Float)value);
            return;
         }
         case 1: {
            // One value sets X and Y scale alike, so 0.5 halves the view in both directions.
            float scale = (float) (Float)value;
            View view = target.view;
            view.setScaleX(scale);
            view.setScaleY(scale);
            return;
         }
         case 2: {
            // Integer values become float pixel offsets; variant 2 and every other variant take
            // this same path.
            int translation = (Integer)value;
            target.view.setTranslationY((float) translation);
            return;
         }
         default: {
            int translation = (Integer)value;
            target.view.setTranslationY((float) translation);
            return;
         }
      }
   }
}

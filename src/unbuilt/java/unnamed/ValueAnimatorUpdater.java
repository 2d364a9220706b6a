/*
 * Routes ValueAnimator updates to one of five targets chosen by targetType. The targets are an
 * interpolated value holder, a drawer's scrim color, a drawable's alpha, a shape drawable's
 * shadow, or a redraw of a bound view's parent.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.view.View;

import androidx.drawerlayout.widget.DrawerLayout;

public final class ValueAnimatorUpdater implements ValueAnimator.AnimatorUpdateListener {
   public final Object target;
   public final int targetType;

   /**
    * The view argument is not kept. Type 4 falls to the default branch, which works from the
    * binder alone.
    */
   public ValueAnimatorUpdater(ViewBinder binder, View view) {
      this.targetType = 4;
      this.target = binder;
   }

   public ValueAnimatorUpdater(Object target, int targetType) {
      this.targetType = targetType;
      this.target = target;
   }

   @Override
   public final void onAnimationUpdate(ValueAnimator animation) {
      int type = this.targetType;
      Object target = this.target;
      switch(type) {
      case 0:
         InterpolatorAnimator interpolated = (InterpolatorAnimator)target;
         // Passes the holder's own animator fraction through its interpolator and stores the
         // result in the value holder.
         interpolated.valueHolder.value = interpolated.interpolator.getInterpolation(interpolated.animator.getAnimatedFraction());
         return;
      case 1:
         DrawerLayout drawerLayout = (DrawerLayout)target;
         int scrimAlpha = ScrimColors.SCRIM_ALPHA;
         drawerLayout.setScrimColor(ColorUtils.withAlpha(-1728053248, MathUtils.lerp(animation.getAnimatedFraction(), scrimAlpha, 0)));
         return;
      case 2:
         AlphaTarget alphaTarget = (FadingAlphaTarget)target;
         // The animated value must be a Float, or the cast throws ClassCastException.
         float alpha = (Float)animation.getAnimatedValue();
         alphaTarget.drawable.setAlpha(alpha);
         return;
      case 3:
         ShapeDrawable shapeDrawable = (ShapeDrawable)target;
         ShadowMode shadowMode = shapeDrawable.shadowMode;
         // A null mode counts as AUTOMATIC. Only ENABLED redraws; any other mode pushes the
         // current shadow value to the controller when one exists.
         if (shadowMode == null) {
            shadowMode = ShadowMode.AUTOMATIC;
         }

         if (shadowMode == ShadowMode.ENABLED) {
            shapeDrawable.invalidateSelf();
         } else {
            ShadowController shadowController = shapeDrawable.shadowController;
            if (shadowController != null) {
               shadowController.update(shapeDrawable.config.getShadowValue());
            }
         }

         return;
      default:
         ViewBinder binder = (ViewBinder)target;
         ViewHolder holder = (ViewHolder)binder.holder;
         ((View)holder.root.getParent()).invalidate();
      }
   }
}

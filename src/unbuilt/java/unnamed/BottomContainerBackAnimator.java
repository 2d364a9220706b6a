/*
 * Shrinks a view as a back gesture progresses and animates it back to full size afterwards.
 * onBackProgressed scales the view down by at most fixed dimension distances, keeps it pinned to
 * its bottom edge, and rescales each direct child vertically. createRestoreAnimator returns the
 * view's two scales and each child's vertical scale to 1 together.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.res.Resources;
import android.util.Property;
import android.view.View;
import android.view.ViewGroup;

import mivirio.cvbuilder.R;

public final class BottomContainerBackAnimator extends BackAnimationHelper {
    /**
     * This is the largest horizontal shrink in pixels at full progress; the vertical one below
     * works the same way.
     */
    public final float maxScaleXDistance;
    public final float maxScaleYDistance;

    public BottomContainerBackAnimator(View view) {
        super(view);
        Resources resources = view.getResources();
        this.maxScaleXDistance = resources.getDimension(R.dimen.m3_back_progress_bottom_container_max_scale_x_distance);
        this.maxScaleYDistance = resources.getDimension(R.dimen.m3_back_progress_bottom_container_max_scale_y_distance);
    }

    public final AnimatorSet createRestoreAnimator() {
        AnimatorSet animatorSet = new AnimatorSet();
        Property property = View.SCALE_X;
        float[] values = {1.0f};
        View target = this.view;
        // An ObjectAnimator given one value animates from the current property value to 1.
        animatorSet.playTogether(new Animator[]{ObjectAnimator.ofFloat(target, property, values), ObjectAnimator.ofFloat(target, View.SCALE_Y, new float[]{1.0f})});
        if(target instanceof ViewGroup) {
            for(int index = 0; index < ((ViewGroup)target).getChildCount(); ++index) {
                animatorSet.playTogether(new Animator[]{ObjectAnimator.ofFloat(((ViewGroup)target).getChildAt(index), View.SCALE_Y, new float[]{1.0f})});
            }
        }
        animatorSet.setInterpolator(new BackInterpolator(1));
        return animatorSet;
    }

    public final void onBackProgressed(float progress) {
        float interpolated = this.interpolator.getInterpolation(progress);
        View target = this.view;
        float width = (float)target.getWidth();
        float height = (float)target.getHeight();
        // Views with zero width or height, such as views not yet laid out, are skipped, which
        // avoids dividing by zero.
        if(width > 0.0f && height > 0.0f) {
            float maxX = this.maxScaleXDistance;
            float maxY = this.maxScaleYDistance;
            // For example, width 400 px and maxX 40 px give a ratio of 0.1. At interpolated 0.5,
            // scaleX is 1 - 0.05 = 0.95, so the view loses 20 px in total.
            float ratioX = maxX / width;
            float ratioY = maxY / height;
            float scaleX = 1.0f - MathUtils.lerp(0.0f, ratioX, interpolated);
            float scaleY = 1.0f - MathUtils.lerp(0.0f, ratioY, interpolated);
            if(!Float.isNaN(scaleX) && !Float.isNaN(scaleY)) {
                target.setScaleX(scaleX);
                // Putting the pivot at the bottom makes the view shrink towards its bottom edge.
                target.setPivotY(height);
                target.setScaleY(scaleY);
                if(target instanceof ViewGroup) {
                    for(int index = 0; index < ((ViewGroup)target).getChildCount(); ++index) {
                        View child = ((ViewGroup)target).getChildAt(index);
                        // Pivot coordinates are in the child's own space, so -top places this
                        // pivot on the parent's top edge.
                        child.setPivotY(-((float)child.getTop()));
                        // Undo the parent's vertical squeeze so children keep their aspect ratio.
                        child.setScaleY((scaleY == 0.0f ? 1.0f : scaleX / scaleY));
                    }
                }
            }
        }
    }
}

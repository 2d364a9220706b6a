/*
 * Drives per-frame updates from a ValueAnimator, with id choosing the behaviour and target and
 * source holding the objects the chosen branch casts and updates. For id 0, each animated Float
 * becomes the elevation of a ShadowDrawable and, when the app bar's background is also a
 * ShadowDrawable, of that background too. Every other id redraws the target drawable only while
 * its tracker reports running, its mode is nonzero and the drawable is visible.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.graphics.drawable.Drawable;

import com.google.android.material.appbar.AppBarLayout;

import java.util.Iterator;

public final class AppBarAnimationListener implements ValueAnimator.AnimatorUpdateListener {
    public final int id;
    public final Object target;
    public final Object source;

    public AppBarAnimationListener(int id, Object target, Object source) {
        this.id = id;
        this.target = target;
        this.source = source;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        int id = this.id;
        Object source = this.source;
        Object target = this.target;
        switch (id) {
            case 0:
                {
                    AppBarLayout appBarLayout = (AppBarLayout) target;
                    ShadowDrawable shadowDrawable = (ShadowDrawable) source;
                    int i = AppBarLayout.A;
                    // getAnimatedValue must return a Float here, so the animator must animate
                    // floats or the unboxing cast throws.
                    float floatValue = (Float) valueAnimator.getAnimatedValue();
                    shadowDrawable.setElevation(floatValue);
                    Drawable background = appBarLayout.w;
                    // The background gets the same elevation so both shadows stay in step frame by
                    // frame; other background types are left alone.
                    if (background instanceof ShadowDrawable) {
                        ((ShadowDrawable) background).setElevation(floatValue);
                    }
                    Iterator iterator = appBarLayout.q.iterator();
                    if (iterator.hasNext()) {
                        throw HashUtils.failOnNext(iterator);
                    }
                    Iterator iterator2 = appBarLayout.r.iterator();
                    if (iterator2.hasNext()) {
                        throw HashUtils.failOnNext(iterator2);
                    }
                    return;
                }
            default:
                {
                    Drawable drawable = (InterpolatorAnimator) target;
                    Tracker tracker = (Tracker) source;
                    // invalidateSelf is skipped when any condition fails, so an idle or hidden
                    // drawable is not redrawn on each frame.
                    if (tracker.isRunning(true) && tracker.mode != 0 && drawable.isVisible()) {
                        drawable.invalidateSelf();
                    }
                    return;
                }
        }
    }
}

/*
 * Mirrors inset type 8 of a view into an InsetsStateHolder, both when insets are applied and while
 * an insets animation runs. onApplyWindowInsets stores the latest insets and always sets
 * imeTarget; outside an animation it also sets imeSource and updates the holder at once. Between
 * onAnimationStart and onAnimationEnd, onProgress pushes each frame to the holder, and
 * onAnimationEnd writes the final values to both fields. On API 30 an insets dispatch during an
 * animation posts this object, and run() does the same end step if the animation is still marked
 * as running. Both insets callbacks return InsetsConsumer.CONSUMED when the holder consumes
 * insets.
 */
package unnamed;

import android.os.Build;
import android.view.View;

import java.util.List;

public final class InsetsAnimationCallback extends InsetsCallbackBase implements Runnable, ApplyInsetsListener, View.OnAttachStateChangeListener {
    public final InsetsStateHolder insetsHolder;
    /**
     * Set by onAnimationStart and cleared by onPrepare, onAnimationEnd and run; while true,
     * applied insets only update imeTarget.
     */
    public boolean animating;
    /**
     * Cleared together with animating; while it stays true after animating is cleared, applied
     * insets are not copied to imeSource.
     */
    public boolean dispatchPending;
    public InsetsConsumer lastInsets;

    public InsetsAnimationCallback(InsetsStateHolder insetsHolder) {
        super(!insetsHolder.consumes ? 1 : 0);
        this.insetsHolder = insetsHolder;
    }

    @Override
    public final void onAnimationEnd(InsetsAnimation animation) {
        this.animating = false;
        this.dispatchPending = false;
        InsetsConsumer insets = this.lastInsets;
        // A zero-duration animation, or one with no insets recorded, leaves the holder unchanged;
        // lastInsets is cleared either way.
        if (animation.impl.durationMillis() > 0L && insets != null) {
            WindowInsetsHolder windowInsets = insets.windowInsets;
            InsetsStateHolder holder = this.insetsHolder;
            holder.imeSource.set(ActivityHelper.toInsetsValues(windowInsets.getInsets(8)));
            holder.imeTarget.set(ActivityHelper.toInsetsValues(windowInsets.getInsets(8)));
            InsetsStateHolder.update(holder, insets);
        }

        this.lastInsets = null;
    }

    @Override
    public final void onAnimationStart(InsetsAnimation animation) {
        this.animating = true;
        this.dispatchPending = true;
    }

    @Override
    public final InsetsConsumer onProgress(InsetsConsumer insets, List runningAnimations) {
        InsetsStateHolder holder = this.insetsHolder;
        InsetsStateHolder.update(holder, insets);
        if (holder.consumes) {
            return InsetsConsumer.CONSUMED;
        }
        return insets;
    }

    @Override
    public final TaggedHolder onPrepare(InsetsAnimation animation, TaggedHolder bounds) {
        this.animating = false;
        return bounds;
    }

    @Override
    public final void onViewAttachedToWindow(View view) {
        // Asks for a fresh dispatch so onApplyWindowInsets sees the current insets once the view
        // is attached.
        view.requestApplyInsets();
    }

    @Override
    public final void onViewDetachedFromWindow(View view) {
    }

    @Override
    public final InsetsConsumer onApplyWindowInsets(View view, InsetsConsumer windowInsets) {
        this.lastInsets = windowInsets;
        InsetsStateHolder holder = this.insetsHolder;
        InsetsValue target = holder.imeTarget;
        WindowInsetsHolder insets = windowInsets.windowInsets;
        target.set(ActivityHelper.toInsetsValues(insets.getInsets(8)));
        if (this.animating) {
            if (Build.VERSION.SDK_INT == 30) {
                view.post(this);
            }
        } else if (!this.dispatchPending) {
            holder.imeSource.set(ActivityHelper.toInsetsValues(insets.getInsets(8)));
            InsetsStateHolder.update(holder, windowInsets);
        }

        if (holder.consumes) {
            return InsetsConsumer.CONSUMED;
        }
        return windowInsets;
    }

    @Override
    public final void run() {
        // Does nothing if onAnimationEnd already ran, since that clears animating first.
        if (this.animating) {
            this.animating = false;
            this.dispatchPending = false;
            InsetsConsumer insets = this.lastInsets;
            if (insets != null) {
                InsetsStateHolder holder = this.insetsHolder;
                holder.imeSource.set(ActivityHelper.toInsetsValues(insets.windowInsets.getInsets(8)));
                InsetsStateHolder.update(holder, insets);
                this.lastInsets = null;
            }
        }
    }
}

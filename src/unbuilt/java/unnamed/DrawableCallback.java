/*
 * Adapts Drawable.Callback in two ways chosen by the kind given at construction. Kind 0 passes
 * scheduling, unscheduling and invalidation straight to the DrawableOwner it holds. Any other kind
 * posts and removes runnables on the handler kept in FrameClock. On invalidation it adds one to
 * the held AnimationHolder's counter and publishes a new FrameTime with the time elapsed since
 * that holder's start. With a non-zero kind, the held object must be an AnimationHolder, since
 * only invalidateDrawable casts it.
 */
package unnamed;

import android.graphics.drawable.Drawable;
import android.os.Handler;

/** Drawable callback that forwards either to an owner drawable or to a shared handler, by kind. */
public final class DrawableCallback implements Drawable.Callback {

  public final int switching_field;
  public final Object unsafe;

  public DrawableCallback(Object unsafe, int i) {
    this.switching_field = i;
    this.unsafe = unsafe;
  }

  @Override
  public final void scheduleDrawable(Drawable who, Runnable what, long when) {
    switch (switching_field) {
      case 0:
        DrawableOwner drawableOwner = (DrawableOwner) unsafe;

        drawableOwner.scheduleSelf(what, when);
        return;
      default:
        // Dereferences both arguments so that a null one throws NullPointerException before
        // anything is posted.
        who.getClass();
        what.getClass();
        ((Handler) FrameClock.handler.getValue()).postAtTime(what, when);
        return;
    }
  }

  @Override
  public final void unscheduleDrawable(Drawable who, Runnable what) {
    switch (switching_field) {
      case 0:
        DrawableOwner drawableOwner = (DrawableOwner) unsafe;

        drawableOwner.unscheduleSelf(what);
        return;
      default:
        who.getClass();
        what.getClass();
        ((Handler) FrameClock.handler.getValue()).removeCallbacks(what);
        return;
    }
  }

  @Override
  public final void invalidateDrawable(Drawable d) {
    int kind = this.switching_field;
    Object unsafe = this.unsafe;
    switch (kind) {
      case 0:
        DrawableOwner drawableOwner = (DrawableOwner) unsafe;

        drawableOwner.invalidateSelf();
        return;
      default:
        d.getClass();
        AnimationHolder holder = (AnimationHolder) unsafe;
        ContactInfoFlow counter = holder.counter;
        // Reads the current count as a Number and stores one more, so 4 becomes 5 on each
        // invalidation.
        counter.setValue(((Number) counter.getValue()).intValue() + 1);
        long elapsed = FrameClock.elapsed(holder.startTime);
        holder.timeFlow.setValue(new FrameTime(elapsed));
        return;
    }
  }
}

/*
 * Runnable for one progress indicator that, when run, takes either the show path or the hide path
 * depending on its kind.
 */
package unnamed;

import android.os.SystemClock;

/**
 * Kind 0 shows the indicator; any other kind hides it.
 */
public final class ProgressBarTask implements Runnable {
  public final int kind;
  public final ProgressIndicatorView target;

  public ProgressBarTask(ProgressIndicatorView indicatorView, int n) {
    this.kind = n;
    this.target = indicatorView;
  }

  @Override
  public final void run() {
    int n = this.kind;
    ProgressIndicatorView indicator = this.target;
    switch (n) {
      default: {
        IndicatorDrawable drawable = (IndicatorDrawable)indicator.getCurrentDrawable();
        // The current drawable is hidden first. The view itself becomes invisible only when
        // neither the progress nor the indeterminate drawable is still visible.
        drawable.changeVisibility(false, false, true);
        if ((indicator.getProgressDrawable() == null || !indicator.getProgressDrawable().isVisible())
            && (indicator.getIndeterminateDrawable() == null || !indicator.getIndeterminateDrawable().isVisible()))
          indicator.setVisibility(4);
        // -1 records that no show time is pending.
        indicator.showStartTime = -1L;
        return;
      }
      // Kind 0 leaves the switch without doing anything there and falls through to the show path
      // below.
      case 0: 
    }
    // The show time is recorded only when a hide delay is configured.
    if (indicator.hideDelay > 0)
      indicator.showStartTime = SystemClock.uptimeMillis();
    // 0 is View.VISIBLE.
    indicator.setVisibility(0);
  }
}

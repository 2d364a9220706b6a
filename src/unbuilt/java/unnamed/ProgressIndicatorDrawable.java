/*
 * Draws a progress indicator as a track plus one or more segments. An IndicatorRenderer paints the
 * shapes, and an IndicatorAnimator holds the segment list and points back at this drawable. draw
 * fills the track around or beneath the segments. When system animations are off and a static
 * drawable is set, it draws that instead. setVisibleInternal starts or cancels the animator as
 * visibility changes.
 */
package unnamed;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.provider.Settings;

import java.util.ArrayList;

public final class ProgressIndicatorDrawable extends IndicatorDrawableBase {
    public StaticIndicatorDrawable progressDrawable;
    public final IndicatorRenderer renderer;
    public IndicatorAnimator animationState;

    public ProgressIndicatorDrawable(Context context, IndicatorSpec baseSpec, IndicatorRenderer drawingDelegate, IndicatorAnimator animatorDelegate) {
        super(context, baseSpec);
        this.renderer = drawingDelegate;
        this.animationState = animatorDelegate;
        // Back-link used by the animator; sharing one animator leaves it pointing at the last
        // drawable built.
        animatorDelegate.drawable = this;
    }

    private boolean shouldDrawContinuousTrack() {
        return (this.spec instanceof ContinuousTrackSpec)
                || ((this.spec instanceof OptionalTrackSpec) && ((OptionalTrackSpec) this.spec).trackContinuous);
    }

    private boolean shouldShowAnimationFallbackDrawable() {
        // True only with a duration-scale provider set and the system animator duration scale
        // exactly 0; a missing setting reads as 1, which keeps the animated path.
        return (this.durationScaleProvider != null
                && Settings.Global.getFloat(this.context.getContentResolver(), Settings.Global.ANIMATOR_DURATION_SCALE, 1.0f) == 0.0f);
    }

    private boolean shouldDrawGapInBetweenIndicators() {
        // When true, draw fills the whole track once beneath the segments instead of the pieces
        // between them.
        return shouldDrawContinuousTrack() && this.spec.trackGap == 0 && !this.spec.hasTrackEffect(false);
    }

    @Override
    public final void draw(Canvas canvas) {
        // getClipBounds returns false for an empty clip, so nothing is drawn when fully clipped or
        // at zero size.
        if (getBounds().isEmpty() || !isVisible() || !canvas.getClipBounds(clipBounds)) {
            return;
        }
        if (shouldShowAnimationFallbackDrawable() && this.progressDrawable != null) {
            this.progressDrawable.setBounds(getBounds());
            // The static fallback is tinted with the first indicator color.
            this.progressDrawable.setTint(this.spec.indicatorColors[0]);
            this.progressDrawable.draw(canvas);
            return;
        }
        canvas.save();
        this.renderer.rendererSpec.validate();
        // The grow fraction and the running show or hide animations let the renderer scale the
        // canvas while appearing or disappearing.
        this.renderer.adjustCanvas(canvas, getBounds(), getGrowFraction(), showAnimator != null && showAnimator.isRunning(), hideAnimator != null && hideAnimator.isRunning());
        int i = this.spec.trackGap;
        final int i2 = totalAlpha;
        final boolean shouldDrawContinuousTrack = shouldDrawContinuousTrack();
        boolean shouldDrawGapInBetweenIndicators = shouldDrawGapInBetweenIndicators();
        Paint paint = this.paint;
        if (shouldDrawGapInBetweenIndicators) {
            renderer.fillTrack(canvas, paint, 0.0f, 1.0f, spec.trackColor, i2, 0);
        } else if (shouldDrawContinuousTrack) {
            // Needs at least one segment; an empty list throws here.
            final IndicatorSegment activeIndicator1 = (IndicatorSegment) ((ArrayList) animationState.indicators).get(0);
            final IndicatorSegment activeIndicator2 = (IndicatorSegment) ListAccess.fromEnd(1, (ArrayList) animationState.indicators);
            IndicatorRenderer currentRenderer = renderer;
            if (currentRenderer instanceof LinearRenderer) {
                // Linear track: with segments spanning 0.2 to 0.7, this fills 0 to 0.2 and 0.7 to
                // 1.
                currentRenderer.fillTrack(canvas, paint, 0.0f, activeIndicator1.startFraction, spec.trackColor, i2, i);
                renderer.fillTrack(canvas, paint, activeIndicator2.endFraction, 1.0f, spec.trackColor, i2, i);
            } else {
                canvas.save();
                canvas.rotate(activeIndicator2.rotation);
                currentRenderer = renderer;
                // Circular track: adding 1 wraps past the end, so a last end of 0.8 and a first
                // start of 0.1 give one arc from 0.8 to 1.1, drawn after rotating by the last
                // segment's rotation.
                currentRenderer.fillTrack(canvas, paint, activeIndicator2.endFraction, activeIndicator1.startFraction + 1.0f, spec.trackColor, i2, i);
                canvas.restore();
            }
        }
        for (int j2 = 0; j2 < ((ArrayList) animationState.indicators).size(); j2++) {
            final IndicatorSegment activeIndicator1 = (IndicatorSegment) ((ArrayList) animationState.indicators).get(j2);
            activeIndicator1.phaseFraction = getPhaseFraction();
            renderer.fillIndicator(canvas, paint, activeIndicator1, totalAlpha);
            // Track between segments is drawn from the second segment on, and only when the track
            // is continuous but not already filled whole.
            if (j2 <= 0 || shouldDrawGapInBetweenIndicators || !shouldDrawContinuousTrack) {
                continue;
            }
            final IndicatorSegment activeIndicator2 = (IndicatorSegment) ((ArrayList) animationState.indicators).get(j2 - 1);
            // Fills from the previous segment's end to this segment's start.
            renderer.fillTrack(canvas, paint, activeIndicator2.endFraction, activeIndicator1.startFraction, spec.trackColor, i2, i);
        }
        canvas.restore();
    }

    @Override
    public final int getIntrinsicHeight() {
        return renderer.getPreferredHeight();
    }

    @Override
    public final int getIntrinsicWidth() {
        return renderer.getPreferredWidth();
    }

    @Override
    public final boolean setVisibleInternal(boolean visible, boolean restart, boolean animate) {
        boolean changed = super.setVisibleInternal(visible, restart, animate);
        if (shouldShowAnimationFallbackDrawable() && this.progressDrawable != null) {
            // In fallback mode the static drawable's visibility result replaces the base-class
            // result.
            return this.progressDrawable.setVisible(visible, restart);
        }
        if (!isRunning()) {
            // Cancels when not running, then starts if becoming visible with animation, so a start
            // never overlaps a stale run.
            animationState.cancelAnimation();
        }
        if (visible && animate) {
            animationState.startAnimation();
        }

        return changed;
    }
}

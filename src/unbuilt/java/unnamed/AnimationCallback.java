/*
 * Animation listener with two modes fixed by the constructor: kind 0 drives one view's visibility,
 * and kind 1 reports on a whole AnimationGroup. In kind 0, counter holds the visibility applied on
 * end and cancelled suppresses it. In kind 1, cancelled records that the group's start was already
 * reported, and counter counts finished animations. When that count reaches the group's animation
 * total, the group listener gets onEnd and the fields reset for the next run.
 */
package unnamed;

public final class AnimationCallback extends StringFormat {

    public final int kind;

    public final Object target;

    public boolean cancelled;

    public int counter;

    public AnimationCallback(AnimationGroup group) {
        this.kind = 1;
        this.target = group;
        this.cancelled = false;
        this.counter = 0;
    }

    @Override
    public void onAnimationCancel() {
        // Only kind 0 records a cancellation; kind 1 leaves its state unchanged on cancel.
        switch (this.kind) {
            case 0: {
                this.cancelled = true;
            } break;
            case 1: {
            }
        }
    }

    @Override
    public final void onAnimationStart() {
        int kind = this.kind;
        Object target = this.target;
        switch (kind) {
            case 0: {
                ((VisibilityTarget) target).view.setVisibility(0);
            } break;
            case 1: {
                AnimationGroup group = (AnimationGroup) target;
                // The flag makes the group's onStart fire once per run. If three member animations
                // each report a start, the listener still hears it only once.
                if (!this.cancelled) {
                    this.cancelled = true;
                    AnimationListener listener = group.listener;
                    if (listener != null) {
                        listener.onStart();
                    }
                }
            }
        }
    }

    @Override
    public final void onAnimationEnd() {
        int kind = this.kind;
        Object target = this.target;
        switch (kind) {
            case 0: {
                if (this.cancelled) {
                } else {
                    ((VisibilityTarget) target).view.setVisibility(this.counter);
                }
            } break;
            case 1: {
                this.counter++;
                AnimationGroup group = (AnimationGroup) target;
                // With a group of three animations, the third end raises counter to 3 and triggers
                // completion. The reset below then lets the same group start and finish again, and
                // clears running.
                boolean allEnded = this.counter == group.animations.size();
                if (allEnded) {
                    AnimationListener listener = group.listener;
                    if (listener != null) {
                        listener.onEnd();
                    }
                    this.counter = 0;
                    this.cancelled = false;
                    group.running = false;
                }
            }
        }
    }

    public AnimationCallback(VisibilityTarget visibilityTarget, int visibility) {
        this.kind = 0;
        this.target = visibilityTarget;
        this.counter = visibility;
        this.cancelled = false;
    }
}

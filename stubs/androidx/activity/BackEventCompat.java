// Stand-in for androidx.activity.BackEventCompat: one step of a predictive back gesture.
package androidx.activity;

/**
 * Carries only progress, not androidx's touch point and edge.
 */
public final class BackEventCompat {
    private final float progress;

    public BackEventCompat(float progress) {
        this.progress = progress;
    }

    public float getProgress() {
        return progress;
    }
}

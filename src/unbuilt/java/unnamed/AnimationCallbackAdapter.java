/*
 * Forwards Animatable2 animation events to an rr0 callback: end goes to a and start goes to b,
 * each with the drawable.
 */
package unnamed;

import android.graphics.drawable.Animatable2;
import android.graphics.drawable.Drawable;

public final class AnimationCallbackAdapter extends Animatable2.AnimationCallback {
    public final rr0 callback;

    public AnimationCallbackAdapter(rr0 callback) {
        this.callback = callback;
    }

    @Override
    public final void onAnimationEnd(Drawable drawable) {
        callback.a(drawable);
    }

    @Override
    public final void onAnimationStart(Drawable drawable) {
        callback.b(drawable);
    }
}

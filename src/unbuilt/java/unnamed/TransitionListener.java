/*
 * Animator listener whose type picks which event it forwards to the transition's callbacks: type 0
 * calls each callback's b on start, and type 1 runs lf3.a on end and then each callback's a. Every
 * other pairing of event and type only calls the adapter's default.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import java.util.ArrayList;

public final class TransitionListener extends AnimatorListenerAdapter {
    public final int type;
    public final lf3 transition;

    public TransitionListener(lf3 transition, int type) {
        this.type = type;
        this.transition = transition;
    }

    public final void onAnimationEnd(Animator animator) {
        switch (this.type) {
            default:
                super.onAnimationEnd(animator);
                return;
            case 1:
                super.onAnimationEnd(animator);
                lf3 transition = this.transition;
                // lf3.a runs before the callbacks, even when they are then skipped.
                lf3.a(transition);
                ArrayList callbacks = transition.g;
                // Callbacks are skipped when the list is null or the transition's h flag is set;
                // otherwise each is called in list order with the transition.
                if (callbacks != null && !transition.h) {
                    int size = callbacks.size();
                    for (int i = 0; i < size; i++) {
                        ((rr0) callbacks.get(i)).a(transition);
                    }
                    return;
                }
                return;
        }
    }

    public final void onAnimationStart(Animator animator) {
        switch (this.type) {
            case 0:
                super.onAnimationStart(animator);
                lf3 transition = this.transition;
                ArrayList callbacks = transition.g;
                if (callbacks != null && !transition.h) {
                    int size = callbacks.size();
                    for (int i = 0; i < size; i++) {
                        ((rr0) callbacks.get(i)).b(transition);
                    }
                    return;
                }
                return;
            default:
                super.onAnimationStart(animator);
                return;
        }
    }
}

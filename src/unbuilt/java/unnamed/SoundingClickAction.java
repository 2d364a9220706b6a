/*
 * Plays the view's standard click sound effect whenever click feedback is requested.
 */
package unnamed;

import android.view.View;

public final class SoundingClickAction implements ClickFeedback {
    public final View view;

    public SoundingClickAction(View view) {
        this.view = view;
    }

    @Override
    public final void playClickSound() {
        view.playSoundEffect(0);
    }
}

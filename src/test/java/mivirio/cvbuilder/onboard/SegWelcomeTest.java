/*
 * Opens the welcome screen from an explicit intent and presses its two buttons in turn, checking
 * after each press which activity the screen started.
 */
package mivirio.cvbuilder.onboard;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import mivirio.cvbuilder.ui.segmentation.SegOnboardActivity;
import mivirio.cvbuilder.ui.segmentation.SegWelcomeActivity;

/** The welcome screen, started by its intent, offers sign-in (FirebaseUI's flow) or continue, which opens the onboarding questions. */
@RunWith(RobolectricTestRunner.class)
public class SegWelcomeTest {

    /**
     * Depth-first search for the first Button whose text equals label; it returns null when none
     * does, and the test calls performClick on the result directly.
     */
    private static Button button(View view, String label) {
        if (view instanceof Button && ((Button) view).getText().toString().equals(label)) return (Button) view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                Button found = button(((ViewGroup) view).getChildAt(i), label);
                if (found != null) return found;
            }
        }
        return null;
    }

    @Test
    public void continueOpensTheOnboardingQuestions() {
        Context app = RuntimeEnvironment.getApplication();
        SegWelcomeActivity activity = Robolectric.buildActivity(SegWelcomeActivity.class,
                new Intent(app, SegWelcomeActivity.class)).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        View content = activity.findViewById(android.R.id.content);

        // Sign in hands off to FirebaseUI's entry activity, checked by class name only.
        // Robolectric records started activities rather than showing them, so the welcome screen
        // stays in front for the second button.
        button(content, "Sign in").performClick();
        assertEquals("com.firebase.ui.auth.KickoffActivity", shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        button(content, "Continue").performClick();

        // Each getNextStartedActivity call removes the intent it returns, so once the sign-in
        // intent has been taken, this one is the Continue button's.
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(SegOnboardActivity.class.getName(), next.getComponent().getClassName());
    }
}

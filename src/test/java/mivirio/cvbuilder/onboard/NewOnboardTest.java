/*
 * Starts each screen of the newer onboarding by intent under Robolectric, finds its views by exact
 * text, clicks them, and checks which activity started next and what was saved. Views are found by
 * walking the hierarchy depth-first from the content root. Started activities are read off
 * Robolectric's queue, which hands each one out once, so the checks follow the order of the
 * clicks. The EmptyCv rule gives each test an empty CV store and restores it afterwards, so a
 * saved language or template does not leak between tests.
 */
package mivirio.cvbuilder.onboard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;


import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import com.firebase.ui.auth.KickoffActivity;

import mivirio.cvbuilder.AppServices;
import mivirio.cvbuilder.PrefsBackup;
import mivirio.cvbuilder.R;
import mivirio.cvbuilder.ui.launcher.LauncherActivity;
import mivirio.cvbuilder.ui.newonboard.assistant.NewOnboardAiAssistantActivity;
import mivirio.cvbuilder.ui.newonboard.socialproof.NewOnboardSocialProofActivity;
import mivirio.cvbuilder.ui.newonboard.splash.NewOnboardWelcomeActivity;
import mivirio.cvbuilder.ui.newonboard.template.NewHomeActivity;
import mivirio.cvbuilder.ui.newonboard.template.NewOnboardTemplateActivity;
import mivirio.cvbuilder.ui.newonboard.language.NewOnboardJobTitleActivity;
import mivirio.cvbuilder.ui.newonboard.language.NewOnboardLanguageActivity;
import unnamed.Language;
import unnamed.Palette;

/** The Compose onboarding's screens, each started by intent, do what they offer. */
@RunWith(RobolectricTestRunner.class)
public class NewOnboardTest {

    /** The CV store AppServices holds lives for the whole test JVM: each test starts it empty and puts it back. */
    @Rule
    public final PrefsBackup.EmptyCv cv = new PrefsBackup.EmptyCv();

    /**
     * Returns the first Button, depth-first, whose whole text equals the label; when none matches
     * it returns null, so a missing label shows up as a NullPointerException at the click.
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

    /**
     * Returns true when any TextView has exactly this text, Buttons included since they extend
     * TextView.
     */
    private static boolean shows(View view, String text) {
        if (view instanceof TextView && ((TextView) view).getText().toString().equals(text)) return true;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (shows(((ViewGroup) view).getChildAt(i), text)) return true;
            }
        }
        return false;
    }

    /**
     * Takes the next started activity off the queue, so two calls read two different starts; it
     * throws if nothing was started.
     */
    private static String started(Activity activity) {
        return shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void welcomeGetsStartedOrSignsIn() {
        Context app = RuntimeEnvironment.getApplication();
        Activity activity = Robolectric.buildActivity(NewOnboardWelcomeActivity.class,
                new Intent(app, NewOnboardWelcomeActivity.class)).setup().get();
        View content = activity.findViewById(android.R.id.content);

        assertTrue(shows(content, "Build your CV in minutes"));
        button(content, "Get started").performClick();
        // Get started opens the social-proof step.
        assertEquals(NewOnboardSocialProofActivity.class.getName(), started(activity));
        button(content, "Sign in").performClick();
        // Sign in is started for a result and goes to FirebaseUI's KickoffActivity.
        Intent signIn = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(KickoffActivity.class.getName(), signIn.getComponent().getClassName());
        // A RESULT_OK answer from sign-in sends the user on to the launcher.
        shadowOf(activity).receiveResult(signIn, Activity.RESULT_OK, null);
        assertEquals(LauncherActivity.class.getName(), started(activity));
    }

    @Test
    public void socialProofGoesOnToTheLanguageStep() {
        Context app = RuntimeEnvironment.getApplication();
        Activity activity = Robolectric.buildActivity(NewOnboardSocialProofActivity.class,
                new Intent(app, NewOnboardSocialProofActivity.class)).setup().get();
        View content = activity.findViewById(android.R.id.content);

        button(content, "Continue").performClick();
        assertEquals(NewOnboardLanguageActivity.class.getName(), started(activity));
    }

    @Test
    public void aiAssistantFromOnboardingOpensHome() {
        Context app = RuntimeEnvironment.getApplication();
        Activity activity = Robolectric.buildActivity(NewOnboardAiAssistantActivity.class,
                new Intent(app, NewOnboardAiAssistantActivity.class)
                        .putExtra("NEW_ONBOARD_AI_ASSISTANT_ACTIVITY_KEY", true)).setup().get();
        View content = activity.findViewById(android.R.id.content);

        assertTrue(shows(content, "CV assistant"));
        button(content, "Show me").performClick();
        assertEquals(NewHomeActivity.class.getName(), started(activity));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void chosenLanguageIsSavedAndJobTitleStepOpens() {
        Context app = RuntimeEnvironment.getApplication();
        Activity activity = Robolectric.buildActivity(NewOnboardLanguageActivity.class,
                new Intent(app, NewOnboardLanguageActivity.class)).setup().get();
        View content = activity.findViewById(android.R.id.content);

        // A chosen language gets a leading check mark, which is how the test sees the selection.
        button(content, "French").performClick();
        assertNotNull(button(content, "✓ French"));
        button(content, "Create my CV").performClick();

        // Saved where the editor reads the CV language.
        assertEquals(Language.French.ordinal(), AppServices.getNetworkClient().getCvLanguageSelected());
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(NewOnboardJobTitleActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void chosenTemplateIsSavedAndHomeOpens() {
        Context app = RuntimeEnvironment.getApplication();
        Activity activity = Robolectric.buildActivity(NewOnboardTemplateActivity.class,
                new Intent(app, NewOnboardTemplateActivity.class)).setup().get();
        View content = activity.findViewById(android.R.id.content);

        // The templates are named in words, not by their code names (GreenTitleBoxWithPhoto).
        Button green = button(content, "Green Title Box With Photo");
        assertNotNull("no template named in words", green);
        green.performClick();
        assertNotNull(button(content, "✓ Green Title Box With Photo"));
        button(content, "Create my CV").performClick();

        // The template is stored as its Palette value on the shared fetchRequest.
        assertEquals(Palette.GreenTitleBoxWithPhoto, AppServices.fetchRequest.getSelectedTemplate());
        assertEquals(NewHomeActivity.class.getName(), started(activity));
    }
}

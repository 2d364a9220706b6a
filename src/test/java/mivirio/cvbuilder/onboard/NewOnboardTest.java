package mivirio.cvbuilder.onboard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import mivirio.cvbuilder.R;
import mivirio.cvbuilder.ui.newonboard.language.NewOnboardJobTitleActivity;
import mivirio.cvbuilder.ui.newonboard.language.NewOnboardLanguageActivity;
import unnamed.Language;

/** Job 7: the Compose onboarding's language step, started by intent, saves the chosen CV language and goes on to the job title step. */
@RunWith(RobolectricTestRunner.class)
public class NewOnboardTest {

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
    public void chosenLanguageIsSavedAndJobTitleStepOpens() {
        Context app = RuntimeEnvironment.getApplication();
        Activity activity = Robolectric.buildActivity(NewOnboardLanguageActivity.class,
                new Intent(app, NewOnboardLanguageActivity.class)).setup().get();
        View content = activity.findViewById(android.R.id.content);

        button(content, "French").performClick();
        assertNotNull(button(content, "✓ French"));
        button(content, "Create my CV").performClick();

        int saved = app.getSharedPreferences(app.getString(R.string.shared_pref_key), 0)
                .getInt(app.getString(R.string.cv_language_selected_key), -1);
        assertEquals(Language.French.ordinal(), saved);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(NewOnboardJobTitleActivity.class.getName(), next.getComponent().getClassName());
    }
}

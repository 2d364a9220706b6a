/*
 * A Robolectric test that hosts ExamplesComposeFragment in a bare FragmentActivity rather than
 * MainActivity. It seeds a career description in preferences, types a role into the tab's input,
 * taps the Examples control, and reads the text that comes back from the started stub server.
 * settle() runs fake and real time together because the response arrives off the main thread. The
 * helpers search the view tree depth-first and return the first match.
 */
package mivirio.cvbuilder.editor;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import java.time.Duration;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import mivirio.cvbuilder.AppServices;
import mivirio.cvbuilder.PrefsBackup;
import mivirio.cvbuilder.R;
import mivirio.cvbuilder.ViewText;
import mivirio.cvbuilder.enums.MenuType;
import server.StubServer;
import unnamed.ExamplesComposeFragment;

/** The Examples tab generates examples for the target role the user typed and the section's text, through the callable function. */
@RunWith(RobolectricTestRunner.class)
public class ExamplesTest {

    @Rule
    public final PrefsBackup.EmptyCv cv = new PrefsBackup.EmptyCv();

    /**
     * Each step advances fake time by 300 ms and sleeps 50 ms of real time, so delayed posts and
     * background threads both get a turn. For example, settle(30) gives about 9 s of fake time and
     * 1.5 s of real time.
     */
    private static void settle(int steps) throws InterruptedException {
        for (int i = 0; i < steps; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
            Thread.sleep(50);
        }
    }

    private static TextView shown(View view, String part) {
        // EditText is excluded so the role typed into the input cannot match; only displayed text
        // counts.
        if (view instanceof TextView && !(view instanceof EditText) && ((TextView) view).getText().toString().contains(part)) return (TextView) view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView found = shown(((ViewGroup) view).getChildAt(i), part);
                if (found != null) return found;
            }
        }
        return null;
    }

    private static EditText field(View view) {
        // Returns the first EditText in the tree, which here is the role input; null means the tab
        // has no input.
        if (view instanceof EditText) return (EditText) view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                EditText found = field(((ViewGroup) view).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    @Test
    public void examplesAreGeneratedForTheTypedRole() throws Exception {
        // The stub server must be running before the Examples control is tapped.
        StubServer.start();
        // commit() writes synchronously, so the description is stored before the fragment is
        // created.
        AppServices.getPreferences().edit()
            .putString(RuntimeEnvironment.getApplication().getString(R.string.career1_key_description), "- ran the night shift on a surgical ward")
            .commit();
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        ExamplesComposeFragment fragment = ExamplesComposeFragment.Companion.newInstance(MenuType.CAREER);
        // commitNow attaches the fragment at once, so requireView works straight after.
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        settle(10);

        field(fragment.requireView()).setText("Staff nurse");
        shadowOf(Looper.getMainLooper()).idle();
        // The control is found by the same string resource the app uses for its label.
        ViewText.find(fragment.requireView(), RuntimeEnvironment.getApplication().getString(R.string.menu_examples)).performClick();
        settle(30);

        // the examples come from the role and the career entry (less its bullet mark), not from the app's own instructions
        String examples = shown(fragment.requireView(), "Examples for Staff nurse").getText().toString();
        assertTrue(examples, examples.contains("Ran the night shift on a surgical ward."));
        assertFalse(examples, examples.contains("Generate 5") || examples.contains("Rules"));

        // Interests is none of the assistant's five sections: its Examples tab offers no generation
        ExamplesComposeFragment interests = ExamplesComposeFragment.Companion.newInstance(MenuType.INTERESTS);
        // replace removes the career fragment, so the search below only sees the Interests tab.
        activity.getSupportFragmentManager().beginTransaction().replace(android.R.id.content, interests).commitNow();
        settle(10);
        // No EditText means no role input, so there is nothing to generate from.
        assertNull(field(interests.requireView()));
    }
}

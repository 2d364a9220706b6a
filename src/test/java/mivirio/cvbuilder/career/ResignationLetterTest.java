/*
 * Drives MainActivity through the drawer to the resignation-letter screen, fills its text fields
 * in view order, picks a tone, generates the letter and checks both the shown text and the stored
 * ResignationLetter. The screen is found as the parent of the Generate button, and collect walks
 * it depth-first to gather every TextView. The stored letter is read before the test and written
 * back in finally, so values typed here do not leak into other tests that share AppServices.
 */
package mivirio.cvbuilder.career;

import static mivirio.cvbuilder.ViewText.find;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import kotlin.Unit;
import mivirio.cvbuilder.AppServices;
import mivirio.cvbuilder.MainActivity;
import mivirio.cvbuilder.R;
import unnamed.ResignationLetter;
import unnamed.ResignationTone;

/** From the drawer, the letter's fields are saved when the letter is generated, and the letter shows them. */
@RunWith(RobolectricTestRunner.class)
public class ResignationLetterTest {

    /**
     * Pre-order walk: a view is added before its children, so the list follows layout order, and
     * EditTexts are gathered too because EditText extends TextView.
     */
    private static void collect(View view, List<TextView> out) {
        if (view instanceof TextView) out.add((TextView) view);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collect(((ViewGroup) view).getChildAt(i), out);
        }
    }

    /**
     * Returns null when no Generate text is shown, for example when navigation did not reach the
     * letter screen.
     */
    private static View screen(MainActivity activity) {
        TextView generate = find(activity.findViewById(R.id.nav_host_fragment), "Generate");
        return generate == null ? null : (View) generate.getParent();
    }

    @Test
    public void fieldsAreSavedAndShownInTheLetter() {
        ResignationLetter before = AppServices.fetchRequestConfig.repository.getPreferences().getResignationLetter();
        try {
            MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
            // Each idle runs pending main-looper work, so clicks, navigation and state updates
            // settle before the next step.
            shadowOf(Looper.getMainLooper()).idle();
            find(activity.getNavigationView(), "Resignation letter").performClick();
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(R.id.nav_resignation_letter, activity.navController.getCurrentDestination().getId());

            View screen = screen(activity);
            List<TextView> views = new ArrayList<>();
            collect(screen, views);
            // Values go to the EditTexts in the order collect finds them, which the letter and
            // saved object below show as company, position, recipient, user name and last day.
            // More than five EditTexts would make values[field++] throw
            // ArrayIndexOutOfBoundsException.
            String[] values = {"Acme Ltd", "Analyst", "Sam Jones", "Ann Lee", "31 May"};
            int field = 0;
            for (TextView view : views) {
                if (view instanceof EditText) ((EditText) view).setText(values[field++]);
            }
            shadowOf(Looper.getMainLooper()).idle();
            find(screen, "Professional").performClick();
            shadowOf(Looper.getMainLooper()).idle();
            // The chosen tone is marked.
            assertNotNull(find(screen, "✓ Professional"));
            // The tone that was not chosen keeps its plain label without the check mark.
            assertNotNull(find(screen, "Friendly"));
            find(screen, "Generate").performClick();
            shadowOf(Looper.getMainLooper()).idle();

            views.clear();
            collect(activity.findViewById(R.id.nav_host_fragment), views);
            // After generating, the first TextView under the nav host must hold the whole letter;
            // passing it as the message prints it when an assertion fails.
            String letter = views.get(0).getText().toString();
            assertTrue(letter, letter.startsWith("Dear Sam Jones,"));
            assertTrue(letter, letter.contains("the position of Analyst at Acme Ltd. My last day of employment will be 31 May."));
            assertTrue(letter, letter.endsWith("Ann Lee"));

            ResignationLetter saved = AppServices.fetchRequestConfig.repository.getPreferences().getResignationLetter();
            assertEquals("Acme Ltd", saved.getCompany());
            assertEquals("Ann Lee", saved.getUserName());
            assertEquals(ResignationTone.PROFESSIONAL, saved.getTone());
            // Comparing against a full ResignationLetter also pins the position, recipient and
            // last day, which the getters above leave unchecked.
            assertEquals(new ResignationLetter("Acme Ltd", "Analyst", "Sam Jones", "Ann Lee", "31 May", ResignationTone.PROFESSIONAL), saved);
        } finally {
            // Restores the letter read before the test; the empty completion only satisfies the
            // callback parameter.
            AppServices.fetchRequestConfig.repository.getPreferenceWriter().saveResignationLetter(before, () -> Unit.INSTANCE);
        }
    }
}

/*
 * Opens Career from MainActivity's drawer, picks the first section, and checks that the career
 * advice text stays absent until the tab at index 1 is selected. A helper idles the main looper
 * repeatedly with short real sleeps, so screens that load in steps have appeared before each
 * check.
 */
package mivirio.cvbuilder.editor;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.google.android.material.tabs.TabLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import mivirio.cvbuilder.MainActivity;
import mivirio.cvbuilder.R;
import mivirio.cvbuilder.ViewText;

@RunWith(RobolectricTestRunner.class)
public class AdviceTabTest {

    // From the drawer's Career, a section's "Advice" tab shows the career advice
    @Test
    public void careerAdviceIsShownInItsTab() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        activity.findViewById(R.id.nav_career).performClick();
        idle();
        activity.findViewById(R.id.section_select_button_1).performClick();
        idle();
        TabLayout tabs = activity.findViewById(R.id.tab_layout);
        String advice = activity.getString(R.string.advice_career);
        // Before the tab switch, the advice text appears nowhere in the window.
        assertNull(ViewText.find(activity.getWindow().getDecorView(), advice));
        tabs.getTabAt(1).select();
        idle();
        assertNotNull(ViewText.find(activity.getWindow().getDecorView(), advice));
    }

    private static void idle() {
        // Twenty rounds of idling plus a 20 ms real sleep give work done on other threads about
        // 400 ms to post back; the final idle runs whatever the last sleep let in.
        for (int i = 0; i < 20; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }
}

/*
 * Hosts SettingsFragment in a bare FragmentActivity and checks the version line. It then clicks
 * the dark-mode-off label and checks two things: that Robolectric's UiModeManager shadow records
 * night mode, and that the label changes to the on text. Each click is followed by idling the main
 * looper, so posted UI work has run before anything is checked.
 */
package mivirio.cvbuilder.engage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.UiModeManager;
import android.content.Context;
import android.os.Looper;

import androidx.fragment.app.FragmentActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import mivirio.cvbuilder.R;
import mivirio.cvbuilder.ViewText;
import mivirio.cvbuilder.ui.settings.SettingsFragment;

@RunWith(RobolectricTestRunner.class)
public class DarkModeSettingTest {

    // The settings screen shows the app's version (the manifest's); its dark-mode button switches the app
    // to night mode and says so
    @Test
    public void darkModeButtonSetsNightMode() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        SettingsFragment fragment = new SettingsFragment();
        // commitNow attaches the fragment synchronously, so requireView works on the following
        // lines.
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        shadowOf(Looper.getMainLooper()).idle();
        // The expected line is the settings_version format filled with a fixed version string,
        // which must change whenever the app's version name does.
        assertNotNull(ViewText.find(fragment.requireView(), activity.getString(R.string.settings_version, "18.02.06")));

        ViewText.find(fragment.requireView(), activity.getString(R.string.settings_dark_mode_off)).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        UiModeManager uiModeManager = (UiModeManager) activity.getSystemService(Context.UI_MODE_SERVICE);
        // Reads the application night mode that Robolectric's UiModeManager shadow records.
        assertEquals(UiModeManager.MODE_NIGHT_YES, shadowOf(uiModeManager).getApplicationNightMode());
        assertNotNull(ViewText.find(fragment.requireView(), activity.getString(R.string.settings_dark_mode_on)));
    }
}

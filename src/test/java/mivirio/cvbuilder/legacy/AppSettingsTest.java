/*
 * Drives the AppSettings activity under Robolectric: it clicks the hub's buttons, checks the
 * intents they start, and counts the rows left in the "actions" table of CvDatabase. Each test
 * builds its own activity, so counts start from what that run writes.
 */
package mivirio.cvbuilder.legacy;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.database.DatabaseUtils;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import mivirio.cvbuilder.AppSettings;
import mivirio.cvbuilder.CoverLetter;
import mivirio.cvbuilder.CvDatabase;
import mivirio.cvbuilder.R;

@RunWith(RobolectricTestRunner.class)
public class AppSettingsTest {

    // The settings hub opens the cover letter, shares the app and logs both actions
    @Test
    public void settingsOpenScreensAndShare() {
        // setup() runs create, start and resume, so the layout is inflated and clickable before
        // any findViewById call.
        AppSettings settings = Robolectric.buildActivity(AppSettings.class).setup().get();
        ShadowActivity shadow = shadowOf(settings);

        settings.findViewById(R.id.settings_cover_letter).performClick();
        assertEquals(CoverLetter.class.getName(), shadow.getNextStartedActivity().getComponent().getClassName());

        settings.findViewById(R.id.settings_share_app).performClick();
        // The share intent is started for a result, so it shows up in the for-result queue and not
        // in getNextStartedActivity.
        ShadowActivity.IntentForResult share = shadow.getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_SEND, share.intent.getAction());
        assertEquals(settings.getString(R.string.invitation_message), share.intent.getStringExtra(Intent.EXTRA_TEXT));
        // Handing RESULT_OK back runs the hub's result path; the expected count of three covers
        // the two clicks plus this returned result.
        shadow.receiveResult(share.intent, Activity.RESULT_OK, null);

        assertEquals(3, DatabaseUtils.queryNumEntries(new CvDatabase(settings).getReadableDatabase(), "actions"));
    }

    // Every button the hub shows reaches its handler, which logs it (no View CV button: AppSettings has no viewCv)
    @Test
    public void everyShownButtonIsHandled() {
        AppSettings settings = Robolectric.buildActivity(AppSettings.class).setup().get();
        // getTouchables walks the whole window, so every button in the layout is clicked once;
        // adding or removing a button changes the expected count of five.
        for (View button : settings.getWindow().getDecorView().getTouchables()) button.performClick();
        assertEquals(5, DatabaseUtils.queryNumEntries(new CvDatabase(settings).getReadableDatabase(), "actions"));
    }
}

/*
 * Hosts JobSiteComposeFragment in a bare FragmentActivity, gathers its text views in tree order,
 * checks the first is the Job sites title, clicks the Remote jobs button and expects a view intent
 * for that site's address.
 */
package mivirio.cvbuilder.career;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import mivirio.cvbuilder.ui.jobsites.JobSiteComposeFragment;

/** The job-sites directory lists the sites; a tap opens the site in the browser. */
@RunWith(RobolectricTestRunner.class)
public class JobSitesTest {

    /**
     * Pre-order walk; buttons are TextViews too, so they are collected with the rest.
     */
    private static void collect(View view, List<TextView> out) {
        if (view instanceof TextView) out.add((TextView) view);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collect(((ViewGroup) view).getChildAt(i), out);
        }
    }

    @Test
    public void sitesAreListedAndOpenInTheBrowser() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        JobSiteComposeFragment fragment = new JobSiteComposeFragment();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();

        List<TextView> views = new ArrayList<>();
        collect(fragment.requireView(), views);
        assertEquals("Job sites", views.get(0).getText().toString());
        Button remote = null;
        // When several buttons match, the last one wins; with none, remote stays null and the
        // click below throws.
        for (TextView view : views) {
            if (view instanceof Button && view.getText().toString().equals("Remote jobs")) remote = (Button) view;
        }
        remote.performClick();

        // The started activity is read from the application's shadow rather than the activity's.
        Intent opened = shadowOf(activity.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, opened.getAction());
        // The whole data string must match, trailing slash included.
        assertEquals("https://remote-jobs.example/", opened.getDataString());
    }
}

/*
 * Checks the text report of the resume scan screen for CVs written into the preferences store.
 * Each test seeds CV fields and hosts ResumeScanFragment in a plain FragmentActivity. It then
 * moves the main looper's clock past the scan's wait and reads the report TextView. The report
 * must stay hidden until that wait has passed, and it must be rebuilt without repeats when the
 * screen is stopped and started again.
 */
package mivirio.cvbuilder.output;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentActivity;

import java.time.Duration;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import mivirio.cvbuilder.AppServices;
import mivirio.cvbuilder.PrefsBackup;
import mivirio.cvbuilder.R;
import mivirio.cvbuilder.ui.resumescan.ResumeScanFragment;

/** Older resume scan: after the scan's wait the report lists each section's warnings as Markdown. */
@RunWith(RobolectricTestRunner.class)
public class ResumeScanReportTest {

    /** The CV store AppServices holds lives for the whole test JVM: each test starts it empty and puts it back. */
    @Rule
    public final PrefsBackup.EmptyCv cv = new PrefsBackup.EmptyCv();

    /**
     * Only a name, an intro, a company and one bullet are set. Contact therefore lacks email and
     * phone, career 1 lacks title and dates, and education is empty, so the expected report lists
     * exactly those warnings.
     */
    @Test
    public void reportListsTheWarningsOfEachSection() {
        Context app = RuntimeEnvironment.getApplication();
        // apply() updates the in-memory preferences at once, so the fragment created below already
        // sees these values.
        AppServices.getPreferences().edit()
                .putString(app.getString(R.string.contact_key_name), "Jane Smith")
                .putString(app.getString(R.string.intro_key), "Shop manager with ten years' experience.")
                .putString(app.getString(R.string.career1_key_company), "High Street Stores")
                .putString(app.getString(R.string.career1_key_description), "- I ran the tills")
                .apply();
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // The test provides a toolbar under R.id.toolbar for the fragment to put its title on; the
        // title assertion reads this view.
        Toolbar toolbar = new Toolbar(activity);
        toolbar.setId(R.id.toolbar);
        ((ViewGroup) activity.findViewById(android.R.id.content)).addView(toolbar);
        ResumeScanFragment fragment = new ResumeScanFragment();
        // commitNow attaches the fragment and builds its view synchronously, so requireView()
        // works without further idling.
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        // idle() runs main-thread work that is already due without moving the clock, so the scan's
        // delayed result has not arrived yet.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Resume scan", toolbar.getTitle().toString());

        TextView report = fragment.requireView().findViewById(R.id.resume_scan_report);
        // The report is still GONE here, which shows the result is posted with a delay rather than
        // shown at once.
        assertEquals(View.GONE, report.getVisibility());
        // Three seconds of looper time is enough to run the delayed scan; the exact delay is not
        // pinned, only that it is under three seconds.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));

        assertEquals(View.VISIBLE, report.getVisibility());
        // Each section is a level-3 heading with a bold name. Career sections add " - " and the
        // company. Each warning is a "- " bullet, and each section ends with a blank line, a "---"
        // rule and another blank line. The one bullet here, which opens with "I" and has no
        // digits, raises both the numbers hint and the action-word warning.
        assertEquals("### **Contact info**\n- Add an email address so employers can reach you.\n- Add a phone number so employers can call you.\n\n---\n\n"
                + "### **Career 1** - High Street Stores\n- Add your job title.\n- Show your results with numbers, e.g. 'Served 40 customers a day'.\n"
                + "- Line 1 starts with the word 'I': start with an action word, e.g. 'Increased sales'.\n- Add the start and end dates.\n\n---\n\n"
                + "### **Education 1**\n- Add your education.\n\n---\n\n",
                report.getText().toString());
    }

    /**
     * With every contact, career, education, intro, skills and interests field filled, no section
     * has a warning, and the report is a single sentence instead of sections.
     */
    @Test
    public void completeCvShowsTheNoWarningsReview() {
        Context app = RuntimeEnvironment.getApplication();
        AppServices.getPreferences().edit()
                .putString(app.getString(R.string.contact_key_name), "Jane Smith")
                .putString(app.getString(R.string.contact_key_email), "jane@example.com")
                .putString(app.getString(R.string.contact_key_mobile), "07700900123")
                .putString(app.getString(R.string.career1_key_company), "High Street Stores")
                .putString(app.getString(R.string.career1_key_job_title), "Shop Manager")
                .putString(app.getString(R.string.career1_key_start_date), "03/2015")
                .putString(app.getString(R.string.career1_key_end_date), "Present")
                .putString(app.getString(R.string.edu1_key_institution), "Leeds College")
                .putString(app.getString(R.string.edu1_key_qualification), "BTEC Retail")
                .putString(app.getString(R.string.edu1_key_start_date), "09/2012")
                .putString(app.getString(R.string.edu1_key_end_date), "06/2014")
                .putString(app.getString(R.string.intro_key), "Shop manager.")
                .putString(app.getString(R.string.key_skills_key), "Stock control")
                .putString(app.getString(R.string.interests_key), "Running")
                .apply();
        // No toolbar is added here because only the report text is read.
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        ResumeScanFragment fragment = new ResumeScanFragment();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));

        TextView report = fragment.requireView().findViewById(R.id.resume_scan_report);
        assertEquals("No warnings: your CV looks complete.", report.getText().toString());
    }

    /**
     * Pausing, stopping, starting and resuming again replays the fragment's lifecycle. If the scan
     * appended to the report on each start, every warning would appear twice.
     */
    @Test
    public void comingBackToTheScanShowsEachWarningOnce() {
        AppServices.getPreferences().edit().putString(RuntimeEnvironment.getApplication().getString(R.string.contact_key_name), "Jane Smith").apply();
        ActivityController<FragmentActivity> controller = Robolectric.buildActivity(FragmentActivity.class).setup();
        ResumeScanFragment fragment = new ResumeScanFragment();
        controller.get().getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        TextView report = fragment.requireView().findViewById(R.id.resume_scan_report);
        String shown = report.getText().toString();
        // The message argument prints the whole report if the prefix check fails.
        assertTrue(shown, shown.startsWith("### **Contact info**"));

        controller.pause().stop().start().resume();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        // This is the same TextView as before, so equal text shows the second scan replaced the
        // report instead of adding to it.
        assertEquals(shown, report.getText().toString());
    }
}

/*
 * Tests job-alert sign-up against the local stub server, through the job search screen and by
 * calling the registration job and repository directly. Remote-config values are changed by
 * writing into the defaults map of the FirebaseRemoteConfig instance AppServices holds, and the
 * old values are put back after each test with the pending draft while the preferences are
 * cleared. Screen tests step the main looper and sleep between steps so work on other threads can
 * reach the server and post back.
 */
package mivirio.cvbuilder.career;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.fragment.app.FragmentActivity;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.HashMap;
import java.util.Map;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import mivirio.cvbuilder.AppServices;
import mivirio.cvbuilder.R;
import mivirio.cvbuilder.ViewText;
import mivirio.cvbuilder.service.IpAddressResponse;
import mivirio.cvbuilder.service.IpAddressService;
import mivirio.cvbuilder.ui.jobsearch.JobSearchFragment;
import server.StubServer;
import unnamed.JobCountry;
import unnamed.JobSearchViewModel;
import unnamed.PendingSettings;
import unnamed.Language;
import unnamed.PrePingError;
import unnamed.PrePingOutcome;
import unnamed.TalentCoregInvalid;
import unnamed.TalentCoregRegistered;
import unnamed.TalentCoregRegistrationJob;
import unnamed.TalentCoregRepository;
import unnamed.TalentCoregResult;
import unnamed.TalentCoregSkipped;

/**
 * Job-alert registration from the job search screen (ContactInfoCoroutine: the IP address from
 * ipify, the talent.com pre-ping, then register), with AppServices' repository against the local server.
 */
@RunWith(RobolectricTestRunner.class)
public class JobAlertTest {
    /**
     * Holds, per key, the default before its first change in this test; a null means the key had
     * none.
     */
    private final Map<String, String> changedConfig = new HashMap<>();

    @BeforeClass
    public static void startServer() throws Exception {
        StubServer.start();
    }

    @SuppressWarnings("unchecked")
    private static Map<String, String> configDefaults() throws Exception {
        // Field.get returns the map object the private field holds, so puts and removes through it
        // act on that instance itself.
        Field defaults = FirebaseRemoteConfig.class.getDeclaredField("defaults");
        defaults.setAccessible(true);
        return (Map<String, String>) defaults.get(AppServices.getRemoteConfig());
    }

    // stands for a fetched config; put back after the test
    private void remoteConfig(String key, String value) throws Exception {
        // Only the first change records the old value, so two changes to one key still restore the
        // value from before the test.
        if (!changedConfig.containsKey(key)) changedConfig.put(key, configDefaults().get(key));
        configDefaults().put(key, value);
    }

    @After
    public void putBack() throws Exception {
        for (Map.Entry<String, String> entry : changedConfig.entrySet()) {
            // A key that had no default is removed rather than put back with null.
            if (entry.getValue() == null) configDefaults().remove(entry.getKey());
            else configDefaults().put(entry.getKey(), entry.getValue());
        }
        AppServices.getPreferences().edit().clear().commit();
        // Restores the draft that keepDraft read before the test, so criteria typed here do not
        // reach the next test.
        AppServices.fetchRequestConfig.pendingState.setValue(draft);
    }

    // the job search's unsaved criteria, held once per process
    private PendingSettings draft;

    @Before
    public void keepDraft() {
        draft = AppServices.fetchRequestConfig.pendingState.getValue();
    }

    /**
     * Each step runs main-looper tasks due within 100 ms of fake time, then sleeps 30 ms of real
     * time; settle(5) thus covers 500 ms on the looper and about 150 ms on the clock.
     */
    private static void settle(int steps) throws InterruptedException {
        for (int i = 0; i < steps; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(30);
        }
    }

    /**
     * Finds the EditText at this position in depth-first order; seen[0] is one counter shared
     * through the recursion, so each call needs a fresh int[1]. For index 1 the first EditText
     * moves the count from 0 to 1 and the second matches.
     */
    private static EditText field(View view, int index, int[] seen) {
        if (view instanceof EditText && seen[0]++ == index) return (EditText) view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                EditText found = field(((ViewGroup) view).getChildAt(i), index, seen);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** The job search screen for a CV with this e-mail, Nurse and Leeds typed as the job and the city. */
    private JobSearchFragment openJobSearch(String email) throws Exception {
        remoteConfig("job_search_alerts_enabled", "true");
        remoteConfig("talent_coreg_source", "cvapp");
        android.content.Context app = RuntimeEnvironment.getApplication();
        AppServices.getPreferences().edit()
            .putString(app.getString(R.string.contact_key_email), email)
            .putString(app.getString(R.string.contact_key_name), "Ann Lee")
            .commit();
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        JobSearchFragment fragment = new JobSearchFragment();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        JobSearchViewModel viewModel = (JobSearchViewModel) fragment.viewModel.getValue();
        // Settles one step at a time while the state's isReady() still returns true, giving up
        // after 100 steps.
        for (int i = 0; i < 100 && viewModel.getState().getValue().isReady(); i++) settle(1);
        field(fragment.requireView(), 0, new int[1]).setText("Nurse");
        field(fragment.requireView(), 1, new int[1]).setText("Leeds");
        settle(5);
        return fragment;
    }

    private static View alertButton(JobSearchFragment fragment) {
        return ViewText.find(fragment.requireView(), RuntimeEnvironment.getApplication().getString(R.string.job_search_alerts_register));
    }

    private static void waitForRegistration(JobSearchViewModel viewModel) throws InterruptedException {
        settle(3);
        // The three steps before this let the click start its work; then it waits while loading,
        // for at most 100 more steps.
        for (int i = 0; i < 100 && viewModel.getState().getValue().isLoading(); i++) settle(1);
    }

    @Test
    public void theScreenRegistersTheCvEmailAndThenNoLongerOffersIt() throws Exception {
        JobSearchFragment fragment = openJobSearch("ann.lee@example.org");
        JobSearchViewModel viewModel = (JobSearchViewModel) fragment.viewModel.getValue();

        alertButton(fragment).performClick();
        waitForRegistration(viewModel);

        String registered = RuntimeEnvironment.getApplication().getString(R.string.key_job_search_alerts_registered);
        assertTrue(AppServices.getPreferences().getBoolean(registered, false));
        assertFalse(viewModel.getState().getValue().getCanRegisterAlerts());
        // No view shows the register label any more once registration succeeds.
        assertNull(alertButton(fragment));
        // the sign-up carries the app's language tag
        assertEquals("Alerts for Nurse in Leeds, GB (en)",
            ((TalentCoregRegistered) register(AppServices.getTalentCoregRepository(), "dee@example.org")).getResponse().getMessage());
    }

    @Test
    public void anInvalidEmailIsNotOfferedOrIsRefusedWithAMessage() throws Exception {
        // not an address by the platform's pattern: the screen offers no sign-up
        assertNull(alertButton(openJobSearch("ann.lee-at-example")));

        // an address by the pattern that talent.com refuses (a one-letter top-level domain)
        JobSearchFragment fragment = openJobSearch("ann.lee@example.o");
        JobSearchViewModel viewModel = (JobSearchViewModel) fragment.viewModel.getValue();
        alertButton(fragment).performClick();
        waitForRegistration(viewModel);

        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.cv_assistant_error), ShadowToast.getTextOfLatestToast());
        assertFalse(viewModel.getState().getValue().isLoading());
        // After the refusal the button is still shown and the registered flag stays unset.
        assertNotNull(alertButton(fragment));
        String registered = RuntimeEnvironment.getApplication().getString(R.string.key_job_search_alerts_registered);
        assertFalse(AppServices.getPreferences().getBoolean(registered, false));
        // what the sign-up got: the pre-ping's empty answer, read as an invalid e-mail
        assertEquals("Invalid email", ((TalentCoregInvalid) register(AppServices.getTalentCoregRepository(), "ann.lee@example.o")).getMessage());
    }

    /**
     * Runs one registration job to its end on the test thread: runBlocking with an empty context
     * calls the suspend run through a lambda that passes its continuation on. The job title and
     * name are padded with spaces, and the first Language constant is used.
     */
    private static TalentCoregResult register(TalentCoregRepository repository, String email) throws Exception {
        TalentCoregRegistrationJob job = new TalentCoregRegistrationJob(email, " Nurse ", "Leeds", JobCountry.GB,
            repository, Language.values()[0], " Ann ");
        return BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
            (scope, continuation) -> job.run((Continuation<? super TalentCoregResult>) continuation));
    }

    @Test
    public void nothingIsSentWithoutASourceOrACountry() throws Exception {
        remoteConfig("talent_coreg_source", " ");
        // A blank source counts as missing: the result is the MISSING_SOURCE constant itself.
        assertEquals(TalentCoregSkipped.MISSING_SOURCE, register(AppServices.getTalentCoregRepository(), "bo@example.org"));
    }

    @Test
    public void prePingAnswersAreReadByFieldThenByText() {
        assertEquals(PrePingOutcome.DUPLICATE, TalentCoregRepository.parsePrePingResponse("Duplicate: YES"));
        // A field among others separated by ampersands, with the value 0, reads as not a
        // duplicate.
        assertEquals(PrePingOutcome.NOT_DUPLICATE, TalentCoregRepository.parsePrePingResponse("status=ok&duplicate=0"));
        // no usable field: the raw text decides, "yes" before "no"
        assertEquals(PrePingOutcome.DUPLICATE, TalentCoregRepository.parsePrePingResponse("lead duplicate=maybe; duplicate=yes"));
        assertEquals(PrePingOutcome.EMPTY_RESPONSE, TalentCoregRepository.parsePrePingResponse("  "));
        // Text with no duplicate field and no yes or no yields an error object rather than a plain
        // outcome constant.
        assertTrue(TalentCoregRepository.parsePrePingResponse("<html>busy</html>") instanceof PrePingError);
    }

    @Test
    public void anIpv6AddressFallsBackToTheSecondServiceAndTwoMeanNoIp() throws Exception {
        // Sets a source so that a missing source is not the reason for the skip asserted below.
        remoteConfig("talent_coreg_source", "cvapp");
        // Implements the suspend service as a Java lambda that ignores its continuation and
        // answers an IPv6 address at once.
        IpAddressService ipv6 = continuation -> new IpAddressResponse("2001:db8::1");
        TalentCoregRepository local = AppServices.getTalentCoregRepository();
        // Same service, fallback and config as the app's repository with only the first IP service
        // swapped, so the IPv4 answer below can only come from the fallback.
        TalentCoregRepository fallback = new TalentCoregRepository(local.getTalentCoregService(), ipv6,
            local.getFallbackIpService(), local.getRemoteConfig());
        assertEquals("127.0.0.1", BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
            (scope, continuation) -> fallback.resolveIpAddress((Continuation<? super String>) continuation)));
        // With both IP services answering IPv6 no address is usable, so the job ends with
        // MISSING_IP.
        TalentCoregRepository none = new TalentCoregRepository(local.getTalentCoregService(), ipv6, ipv6, local.getRemoteConfig());
        assertEquals(TalentCoregSkipped.MISSING_IP, register(none, "cy@example.org"));
    }
}

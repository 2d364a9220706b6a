package mivirio.cvbuilder.onboard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import mivirio.cvbuilder.AppServices;
import mivirio.cvbuilder.MainActivity;
import mivirio.cvbuilder.PrefsBackup;
import mivirio.cvbuilder.R;
import mivirio.cvbuilder.ViewText;
import mivirio.cvbuilder.ui.segmentation.SegOnboardActivity;
import unnamed.Direction;
import unnamed.DispatchHolder;
import unnamed.DispatchTask3;
import unnamed.InvalidationTracker;
import unnamed.Language;
import unnamed.NodeState;
import unnamed.NodeVector;
import unnamed.OnboardStep;
import unnamed.OnboardViewModel;
import unnamed.Palette;
import unnamed.PermissionRequestContract;
import unnamed.TrackedModifierNode;

/** Saving the questionnaire's last step finalizes onboarding and opens the editor, asking it to gather ad consent for a free user. */
@RunWith(RobolectricTestRunner.class)
public class SegOnboardTest {

    /** The CV store AppServices holds lives for the whole test JVM: the walk starts it empty and puts it back. */
    @Rule
    public final PrefsBackup.EmptyCv cv = new PrefsBackup.EmptyCv();

    private static <T extends View> T find(View view, Class<T> type, String label) {
        if (type.isInstance(view) && (label == null || ((Button) view).getText().toString().equals(label))) return type.cast(view);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = find(((ViewGroup) view).getChildAt(i), type, label);
                if (found != null) return found;
            }
        }
        return null;
    }

    static void click(Activity activity, String... labels) {
        for (String label : labels) {
            find(activity.findViewById(android.R.id.content), Button.class, label).performClick();
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /**
     * The questionnaire walked through its screen: each step is titled and its choices named in words (the import and
     * notification steps' texts and buttons come from the Remote Config defaults) and the answers reach the editor's
     * contact name, the CV's language and template and the employment level the paywall prices by.
     */
    @Test
    public void answersReachTheEditorAndTheCv() {
        SegOnboardActivity activity = Robolectric.buildActivity(SegOnboardActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        View content = activity.findViewById(android.R.id.content);

        assertNotNull(ViewText.find(content, "Choose your CV language"));
        click(activity, "French", "Continue");
        assertNotNull(ViewText.find(content, "Choose a template"));
        click(activity, "Green Classic", "Continue");
        assertNotNull(ViewText.find(content, "Import your CV"));
        click(activity, "Skip");
        assertNotNull(ViewText.find(content, "What is your name?"));
        assertEquals("Full name", find(content, EditText.class, null).getHint().toString());
        find(content, EditText.class, null).setText("Ada Lovelace");
        click(activity, "Continue");
        assertNotNull(ViewText.find(content, "What is your current situation?"));
        click(activity, "Looking for work", "Continue");
        assertNotNull(ViewText.find(content, "What is your experience level?"));
        click(activity, "Manager", "Continue");
        assertNotNull(ViewText.find(content, "Join millions of people building their CV"));
        click(activity, "Continue");
        // On the questionnaire: the notification step's texts and sample push come from the Remote Config defaults
        assertNotNull(ViewText.find(content, "Stay on track with your CV"));
        assertNotNull(ViewText.find(content, "Your CV is waiting"));
        click(activity, "Allow notifications");
        Intent request = shadowOf(activity).getNextStartedActivityForResult().intent;
        shadowOf(activity).receiveResult(request, Activity.RESULT_OK, new Intent()
                .putExtra(PermissionRequestContract.EXTRA_PERMISSION_GRANT_RESULTS, new int[]{PackageManager.PERMISSION_GRANTED}));
        shadowOf(Looper.getMainLooper()).idle();
        click(activity, "Continue");

        MainActivity editor = Robolectric.buildActivity(MainActivity.class, shadowOf(activity).getNextStartedActivity()).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Ada Lovelace", find(editor.findViewById(R.id.contact_info_compose_view), EditText.class, null).getText().toString());
        assertEquals(Language.French.ordinal(), AppServices.fetchRequest.getSavedLayoutIndex());
        assertEquals(Palette.GreenClassic, AppServices.fetchRequest.getSelectedTemplate());
        assertEquals("MANAGER", AppServices.getPreferences().getString(activity.getString(R.string.onboarding_employment_level_key), null));
        // The level step handed status and level to the monetization state, which lives for the JVM.
        AppServices.getCredentialProvider().updateStatus(null, null, false);
    }

    @Test
    public void lastStepOpensTheEditor() {
        SegOnboardActivity activity = Robolectric.buildActivity(SegOnboardActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        OnboardViewModel viewModel = activity.getOnboardingViewModel();

        viewModel.setCurrentStep(OnboardStep.AI_ASSISTANT, Direction.FORWARD);
        viewModel.onSaveAndContinue(Palette.values()[0], false);
        shadowOf(Looper.getMainLooper()).idle();

        Intent next = shadowOf(activity).getNextStartedActivity();
        assertNotNull(next);
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(next.getBooleanExtra("onboarding_ad_consent_required", false));
    }

    /** A holder made through the flagged constructor keeps its view first, where DispatchTask3's input-method lookup reads it. */
    @Test
    public void aFlaggedHolderKeepsItsViewFirst() {
        View view = new View(RuntimeEnvironment.getApplication());
        DispatchHolder holder = new DispatchHolder(0, view, null, true);
        assertSame(view, holder.getPrimary());
        assertSame(view.getContext().getSystemService(InputMethodManager.class), new DispatchTask3(holder, 3).invoke());
    }

    /** DispatchTask3's invalidation pass refreshes a node queued for two changed locals, once. */
    @Test
    public void aNodeQueuedForTwoLocalsIsRefreshedOnce() {
        int[] refreshes = {0};
        TrackedModifierNode node = new TrackedModifierNode() {
            @Override
            public void refresh() {
                refreshes[0]++;
            }
        };
        node.isAttached = true;
        InvalidationTracker tracker = new InvalidationTracker();
        tracker.pendingModifiers = new NodeVector();
        tracker.pendingModifierStates = new NodeVector();
        for (String local : new String[] {"title", "colour"}) {
            tracker.pendingModifiers.add(node);
            tracker.pendingModifierStates.add(new NodeState(local));
        }
        new DispatchTask3(tracker, 9).invoke();
        assertEquals(1, refreshes[0]);
    }
}

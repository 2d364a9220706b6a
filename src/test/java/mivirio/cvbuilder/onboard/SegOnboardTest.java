package mivirio.cvbuilder.onboard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import mivirio.cvbuilder.MainActivity;
import mivirio.cvbuilder.ui.segmentation.SegOnboardActivity;
import unnamed.Direction;
import unnamed.OnboardStep;
import unnamed.OnboardViewModel;
import unnamed.Palette;

/** Job 5: saving the questionnaire's last step finalizes onboarding and opens the editor, asking it to gather ad consent for a free user. */
@RunWith(RobolectricTestRunner.class)
public class SegOnboardTest {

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
}

package mivirio.cvbuilder.output;

import static mivirio.cvbuilder.ViewText.find;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import androidx.fragment.app.FragmentActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import mivirio.cvbuilder.ui.hostedcv.HostedCvFragment;
import unnamed.HostedCvTab;
import unnamed.HostedCvViewModel;

/** Job 30 (publish the CV online): the offer leads to the upload form, which asks a signed-out user to sign in first. */
@RunWith(RobolectricTestRunner.class)
public class HostedCvTest {

    @Test
    public void offerOpensTheUploadFormBehindSignIn() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        HostedCvFragment fragment = new HostedCvFragment();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        View screen = fragment.requireView();
        assertNotNull(find(screen, "Share your resume online"));

        find(screen, "Continue").performClick();
        shadowOf(Looper.getMainLooper()).idle();

        HostedCvViewModel viewModel = (HostedCvViewModel) fragment.viewModel.getValue();
        assertEquals(HostedCvTab.UPLOAD, viewModel.getSelectedTab().getValue());
        assertNotNull(field(screen));
        assertFalse(find(screen, "Upload").isEnabled());
        assertNotNull(find(screen, "Sign in to upload your resume."));
    }

    private static EditText field(View view) {
        if (view instanceof EditText) return (EditText) view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                EditText found = field(((ViewGroup) view).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }
}

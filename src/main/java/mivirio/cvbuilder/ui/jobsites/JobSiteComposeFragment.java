/*
 * Shows the job-site screen as Compose content inside a ComposeView, passing both the fragment and
 * that view to a JobSiteContent lambda.
 */
package mivirio.cvbuilder.ui.jobsites;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.platform.ComposeView;
import androidx.fragment.app.Fragment;

import unnamed.JobSiteContent;
import unnamed.JobSiteStore;

public final class JobSiteComposeFragment extends Fragment {

	public static final int UNSET = 0;

    /**
     * Read once, when the fragment is built.
     */
    public final JobSiteStore jobSiteStore = JobSiteStore.INSTANCE;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Context context = requireContext();
        ComposeView composeView = new ComposeView(context);
        // The composable gets the ComposeView that hosts it along with the fragment, and the
        // number keys the lambda for the Compose runtime.
        composeView.setContent(ComposableLambdaKt.composableLambdaInstance(-1057812478, true,
                new JobSiteContent(this,
                        composeView)));
        return composeView;
    }
}

/*
 * A composable body written as a Kotlin Function2 of Composer and change flags. invoke emits the
 * title text, then one Material 3 button for each site from the fragment's store. Each button is
 * labelled with the site name, and a click fires an ACTION_VIEW intent for the site's url. When no
 * app can open the url, the failure is reported and a toast is shown.
 */
package unnamed;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

import androidx.compose.material3.ButtonKt;
import androidx.compose.material3.TextKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.platform.ComposeView;
import androidx.compose.ui.res.StringResources_androidKt;

import java.util.Collections;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import mivirio.cvbuilder.R;
import mivirio.cvbuilder.ui.jobsites.JobSiteComposeFragment;

/** The job sites screen: a title, then one button a site, which opens the site in the browser. */
public final class JobSiteContent implements Function2<Composer, Integer, Unit> {
    public final JobSiteComposeFragment fragment;
    public final ComposeView view;

    public JobSiteContent(JobSiteComposeFragment fragment, ComposeView view) {
        this.fragment = fragment;
        this.view = view;
    }

    @Override
    public Unit invoke(Composer composer, Integer changed) {
        text(StringResources_androidKt.stringResource(R.string.job_sites_title, composer, 0), composer);
        // The site list is read again, with the ComposeView's context, every time this body runs.
        for (JobSite site : fragment.jobSiteStore.getSites(view.getContext())) {
            Function3<Object, Composer, Integer, Unit> label = (scope, c, ignored) -> {
                text(site.getName(), c);
                return Unit.INSTANCE;
            };
            // Each button's label lambda is remembered with the hash of its site's url as its key.
            ButtonKt.Button(() -> {
                open(site.getUrl());
                return Unit.INSTANCE;
            }, Modifier.Companion, true, null, null, null, null, null,
                    ComposableLambdaKt.rememberComposableLambda(site.getUrl().hashCode(), true, label, composer), composer, 48, 0);
        }
        return Unit.INSTANCE;
    }

    private void open(String url) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        // The view's context need not be an Activity, and starting an activity from any other
        // context without FLAG_ACTIVITY_NEW_TASK throws.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            view.getContext().startActivity(intent);
        } catch (ActivityNotFoundException e) {
            // Only a missing handler is caught. It is reported with the url, the user sees a short
            // error toast, and any other exception propagates.
            ErrorReporter2.recordUnexpectedWithDefaults("JobSitesScreen.openJobSite", "activity_not_found", e, Collections.singletonMap("url", url), 16);
            Toast.makeText(view.getContext(), R.string.error_launch_webpage, Toast.LENGTH_SHORT).show();
        }
    }

    private static void text(String text, Composer composer) {
        // Plain Material 3 text, with every style parameter left at its default.
        TextKt.Text(text, null, 0L, 0L, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 0);
    }
}

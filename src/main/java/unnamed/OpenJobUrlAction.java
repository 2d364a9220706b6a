/*
 * Opens a job's URL with a VIEW intent and then passes the job id to the supplied callback. The
 * two branches of invoke do the same work and differ only in the tag given to the error reporter:
 * kind 0 uses the banner tag, and any other value uses the search screen tag. If no activity can
 * handle the intent, the failure is recorded with the URL and a short toast is shown.
 */
package unnamed;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

import java.util.Collections;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import mivirio.cvbuilder.R;

public final class OpenJobUrlAction implements Function0<Unit> {
    // selects which screen's tag is reported when no browser can open the link
    public final int kind;
    public final Context $context;
    public final TalentJob $jobInfo;
    public final Function1<String, Unit> $onOpened;

    /**
     * The last argument becomes kind, for example 0 for the banner tag and 1 for the search screen
     * tag.
     */
    public OpenJobUrlAction(Context context, TalentJob talentJob, Function1<String, Unit> mapper, int i) {
        this.kind = i;
        this.$context = context;
        this.$jobInfo = talentJob;
        this.$onOpened = mapper;
    }

    @Override
    public final Unit invoke() {
        Unit unit = Unit.INSTANCE;
        switch (this.kind) {
            case 0:
                String str = this.$jobInfo.url;
                // The job's URL string is parsed exactly as stored.
                Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(str));
                intent.addFlags(268435456);
                try {
                    this.$context.startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    // The URL is attached as a single-entry map so the report shows which link
                    // failed.
                    ErrorReporter2.recordUnexpectedWithDefaults("BannerAdvert.openJobUrl", "activity_not_found", e, Collections.singletonMap("url", str), 16);
                    Toast.makeText(this.$context, R.string.error_launch_webpage, Toast.LENGTH_SHORT).show();
                }
                // This also runs after a failed launch, because the catch block does not return.
                this.$onOpened.invoke(this.$jobInfo.id);
                return unit;
            default:
                String str2 = this.$jobInfo.url;
                Intent intent2 = new Intent("android.intent.action.VIEW", Uri.parse(str2));
                intent2.addFlags(268435456);
                try {
                    this.$context.startActivity(intent2);
                } catch (ActivityNotFoundException e2) {
                    ErrorReporter2.recordUnexpectedWithDefaults("JobSearchScreen.openJobUrl", "activity_not_found", e2, Collections.singletonMap("url", str2), 16);
                    Toast.makeText(this.$context, R.string.error_launch_webpage, Toast.LENGTH_SHORT).show();
                }
                this.$onOpened.invoke(this.$jobInfo.id);
                return unit;
        }
    }
}

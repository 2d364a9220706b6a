/*
 * Shows a Compose screen asking the user to review the app, and saves a rating time to the
 * preference store whichever way the screen is left. Leaving a review saves the current time and
 * opens the store listing. Closing, back and Escape all go through finishWithRatingTimestamp,
 * which saves a time set back by a remotely configured number of hours. The three lazy fields are
 * resolved on first use, so analytics, remote config and settings are only touched when a path
 * needs them.
 */
package mivirio.cvbuilder.ui.reviewrequest;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.KeyEvent;

import androidx.activity.ComponentActivity;
import androidx.activity.EdgeToEdge;
import androidx.activity.OnBackPressedCallback;
import androidx.activity.SystemBarStyle;
import androidx.activity.compose.ComponentActivityKt;
import androidx.compose.runtime.internal.ComposableLambdaImpl;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import java.util.Date;

import kotlin.Lazy;
import kotlin.LazyKt;

import mivirio.cvbuilder.MyApplication;
import mivirio.cvbuilder.R;

import unnamed.Analytics;
import unnamed.LazyValueFactory;
import unnamed.ProfileSettingsSink;
import unnamed.ReviewRequestContent;
import unnamed.SettingsRepositoryState;

public final class ReviewRequestActivity extends ComponentActivity {
    public static final int DEFAULT_VALUE;

    /**
     * Each of these lazies is resolved on its first getValue call, not when the activity is
     * constructed.
     */
    public final Lazy analytics;

    public final Lazy remoteConfig;

    public final Lazy ratingManager;

    static {
        DEFAULT_VALUE = 0;
    }

    public ReviewRequestActivity() {
        this.analytics = LazyKt.lazy(new LazyValueFactory(8));
        this.remoteConfig = LazyKt.lazy(new LazyValueFactory(9));
        this.ratingManager = LazyKt.lazy(new LazyValueFactory(10));
    }

    public final void finishWithRatingTimestamp() {
        FirebaseRemoteConfig config = (FirebaseRemoteConfig) this.remoteConfig.getValue();
        // Remote value is in hours
        long delay = config.getLong(MyApplication.companion.getAppContext().getString(R.string.REMOTE_CONFIG_KEY_REVIEW_MOST_OF_TWO_DAYS)) * 3600000L;
        SettingsRepositoryState settings = (SettingsRepositoryState) this.ratingManager.getValue();
        // Unlike onClickLeaveReview, which stores the current time, this path sets the rating time
        // back by the delay.
        long timestamp = new Date().getTime() - delay;
        ProfileSettingsSink sink = settings.repository.getPreferenceWriter();
        ProfileSettingsSink.putLong(sink, R.string.rating_time_play_store_key, timestamp);
        this.finish();
        // Called after finish, so it applies to this closing transition: the screen underneath has
        // no enter animation and this one fades out.
        this.overridePendingTransition(0, android.R.anim.fade_out);
    }

    /** Logs the review, stores the rating time and opens the app's store page (the web page when there is no store app). */
    public final void onClickLeaveReview() {
        ((Analytics) this.analytics.getValue()).logEvent(R.string.analysis_event_app_store_review, null);
        // The rating time is saved before the store is opened, so it is stored even if both
        // launches fail.
        SettingsRepositoryState settings = (SettingsRepositoryState) this.ratingManager.getValue();
        long time = new Date().getTime();
        ProfileSettingsSink.putLong(settings.repository.getPreferenceWriter(), R.string.rating_time_play_store_key, time);
        try {
            // setPackage restricts the VIEW intent to the Play Store app, so when that app is
            // absent startActivity throws ActivityNotFoundException and the browser fallback runs.
            Intent intent = new Intent("android.intent.action.VIEW", Uri.parse("market://details?id=mivirio.cvbuilder"));
            intent.setPackage("com.android.vending");
            this.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            // Play Store app missing: open the store page in a browser instead
            this.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("https://play.google.com/store/apps/details?id=mivirio.cvbuilder")));
        }
        // Runs after either intent, so the screen closes whether the store app or the browser
        // opened, without the fade used by the other exit.
        this.finish();
    }

    /** Closing is the same as back and Escape. */
    public final void onClickClose() {
        this.finishWithRatingTimestamp();
    }

    @Override
    public final boolean dispatchKeyEvent(KeyEvent event) {
        // 111 is KEYCODE_ESCAPE, 1 is ACTION_UP
        if (event.getKeyCode() == 111) {
            // Only a completed, non-canceled key-up finishes, so one press of Escape closes the
            // screen once.
            if ((event.getAction() == 1) && !event.isCanceled()) {
                this.finishWithRatingTimestamp();
            }
            // The key-down is consumed as well, so Escape never reaches the default key handling.
            return true;
        }
        return super.dispatchKeyEvent(event);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        SystemBarStyle.Companion barStyle = SystemBarStyle.Companion;
        EdgeToEdge.enable(this, barStyle.dark(0), barStyle.dark(0));
        // Enabled from the start and tied to this activity's lifecycle, so system back goes
        // through finishWithRatingTimestamp instead of a plain finish.
        this.getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                ReviewRequestActivity.this.finishWithRatingTimestamp();
            }
        });
        // The Compose UI is built by ReviewRequestContent, which is given this activity.
        ComponentActivityKt.setContent(this, null, new ComposableLambdaImpl(1264790410, true, new ReviewRequestContent(this)));
    }
}

package mivirio.cvbuilder.ui.reviewrequest;

import android.os.Bundle;
import android.view.KeyEvent;

import androidx.activity.ComponentActivity;
import androidx.activity.EdgeToEdge;
import androidx.activity.OnBackPressedDispatcherKt;
import androidx.activity.SystemBarStyle;
import androidx.activity.compose.ComponentActivityKt;
import androidx.compose.runtime.internal.ComposableLambdaImpl;

import java.util.Date;

import mivirio.cvbuilder.R;

import unnamed.ComposeLambda;
import unnamed.Lazy;
import unnamed.LazyValueFactory;
import unnamed.ProfileSettingsSink;
import unnamed.RemoteConfigImpl;
import unnamed.SettingsRepositoryState;
import unnamed.StringResolver;
import unnamed.SwitchingTask;

public final class ReviewRequestActivity extends ComponentActivity {
    public static final int DEFAULT_VALUE;

    public final Lazy ratingFlag;

    public final Lazy remoteConfig;

    public final Lazy ratingManager;

    static {
        DEFAULT_VALUE = 0;
    }

    public ReviewRequestActivity() {
        this.ratingFlag = new Lazy(new LazyValueFactory(8));
        this.remoteConfig = new Lazy(new LazyValueFactory(9));
        this.ratingManager = new Lazy(new LazyValueFactory(10));
    }

    /**
     * Stores a backdated rating time, then closes with a fade-out. If the remote value is 48, the
     * delay is 48 × 3,600,000 = 172,800,000 ms, and the stored time is now minus 48 hours.
     */
    public final void finishWithRatingTimestamp() {
        RemoteConfigImpl config = (RemoteConfigImpl) this.remoteConfig.getValue();
        // Remote value is in hours
        long delay = config.getLong(StringResolver.resolve(R.string.REMOTE_CONFIG_KEY_REVIEW_MOST_OF_TWO_DAYS)) * 3600000L;
        SettingsRepositoryState settings = (SettingsRepositoryState) this.ratingManager.getValue();
        // A remote value of 0 stores the current time unchanged.
        long timestamp = new Date().getTime() - delay;
        ProfileSettingsSink sink = settings.preferences.getSink();
        ProfileSettingsSink.putLong(sink, R.string.rating_time_play_store_key, timestamp);
        this.finish();
        this.overridePendingTransition(0, android.R.anim.fade_out);
    }

    @Override
    public final boolean dispatchKeyEvent(KeyEvent event) {
        // 111 is KEYCODE_ESCAPE, 1 is ACTION_UP
        if (event.getKeyCode() == 111) {
            // Acts once per press, on key-up, and not for a canceled gesture. Both down and up
            // return true, so the base handling never sees Escape.
            if ((event.getAction() == 1) && !event.isCanceled()) {
                this.finishWithRatingTimestamp();
            }
            return true;
        }
        return super.dispatchKeyEvent(event);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        SystemBarStyle.Companion barStyle = SystemBarStyle.Companion;
        EdgeToEdge.enable(this, barStyle.dark(0), barStyle.dark(0));
        // The callback is registered with this activity as lifecycle owner, so it is removed when
        // the activity is destroyed.
        OnBackPressedDispatcherKt.addCallback(this.getOnBackPressedDispatcher(), this, true, new SwitchingTask(this, 9));
        ComponentActivityKt.setContent(this, null, new ComposableLambdaImpl(1264790410, true, new ComposeLambda(this, 4)));
    }
}

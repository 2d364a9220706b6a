/*
 * Shows an onboarding welcome screen built with Jetpack Compose and acts as the navigator that
 * screen calls back into. The activity hands out a result launcher, a sign-in intent and a lazily
 * built item list, and it opens the auth request handler activity with a fade transition.
 */
package mivirio.cvbuilder.ui.newonboard.splash;

import unnamed.WelcomeResultHandler;

import unnamed.ResultContract;

import android.content.Intent;
import android.os.Bundle;

import androidx.activity.EdgeToEdge;
import androidx.activity.SystemBarStyle;
import androidx.activity.compose.ComponentActivityKt;
import androidx.activity.result.ActivityResultLauncher;
import androidx.appcompat.app.AppCompatActivity;
import androidx.compose.runtime.internal.ComposableLambdaImpl;

import java.util.ArrayList;

import unnamed.ActivityCallback;

import unnamed.SignInIntents;

import kotlin.Lazy;
import kotlin.LazyKt;

import unnamed.MainActivityValueSupplier;

import unnamed.WelcomeContent;

import mivirio.cvbuilder.ui.signin.AuthRequestHandlerActivity;

import unnamed.AuthRequestType;

import unnamed.OnboardNavigator;

public final class NewOnboardWelcomeActivity extends AppCompatActivity implements OnboardNavigator {
    public static final int $stable;

    public final Lazy lazyState = LazyKt.lazy(new MainActivityValueSupplier(22));

    public final Lazy lazyItems = LazyKt.lazy(new MainActivityValueSupplier(this));

    /**
     * Registered as a field initializer so registration happens during construction, before the
     * activity is started, as AndroidX requires.
     */
    public final ActivityResultLauncher resultLauncher = registerForActivityResult(new ResultContract(0), new WelcomeResultHandler(this, 16));

    public final Intent signInIntent = SignInIntents.create(this);

    static {
        $stable = 0;
    }

    public NewOnboardWelcomeActivity() {
        LazyKt.lazy(new MainActivityValueSupplier(24));
        LazyKt.lazy(new ActivityCallback(this, 13));
    }

    @Override // xm.OnboardNavigator
    public final void openAuthRequestHandler(AuthRequestType authRequestType) {
        Intent intent;
        intent = new Intent(this, (Class<?>) AuthRequestHandlerActivity.class);
        // Only the enum ordinal travels in the extra, so reordering AuthRequestType constants
        // changes which type the handler receives.
        intent.putExtra("AUTH_REQUEST_HANDLER_ACTIVITY_TYPE_KEY", authRequestType.ordinal());
        startActivity(intent);
        // Must follow startActivity so the fade replaces the default transition for that launch.
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
    }

    @Override // xm.OnboardNavigator
    public final ActivityResultLauncher getResultLauncher() {
        return this.resultLauncher;
    }

    @Override // xm.OnboardNavigator
    public final ArrayList getItems() {
        // The first call builds the list, and later calls return that same instance.
        return (ArrayList) this.lazyItems.getValue();
    }

    @Override // xm.OnboardNavigator
    public final Intent getSignInIntent() {
        return this.signInIntent;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Both bars get scrim colour 0, which is fully transparent ARGB, so content draws behind
        // the status and navigation bars.
        EdgeToEdge.enable(this, SystemBarStyle.Companion.dark(0), SystemBarStyle.Companion.dark(0));
        WelcomeContent welcomeContent = new WelcomeContent(this, 6);
        ComponentActivityKt.setContent(this, null, new ComposableLambdaImpl(1147379897, true, welcomeContent));
    }
}

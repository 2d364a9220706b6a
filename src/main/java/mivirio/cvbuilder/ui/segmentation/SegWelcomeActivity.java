/*
 * Welcome screen that either moves on to onboarding without an account or serves as the
 * SignInDelegate for sign-in flows shown in its Compose content. The delegate getters hand out
 * lazily created values and the sign-in launcher registered in the constructor. launchFlow turns
 * an AuthRequestType into an intent for AuthRequestHandlerActivity, adding extras that depend on
 * the pending sign-in type and the current user held in AppServices. clearSignInState restarts the
 * app from LauncherActivity in a fresh task.
 */
package mivirio.cvbuilder.ui.segmentation;

import android.content.Intent;
import android.os.Bundle;

import androidx.activity.ComponentActivity;
import androidx.activity.EdgeToEdge;
import androidx.activity.SystemBarStyle;
import androidx.activity.compose.ComponentActivityKt;
import androidx.activity.result.ActivityResultLauncher;
import androidx.compose.runtime.internal.ComposableLambdaImpl;

import java.util.ArrayList;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlinx.coroutines.CoroutineScope;

import mivirio.cvbuilder.AppServices;
import mivirio.cvbuilder.ui.launcher.LauncherActivity;
import mivirio.cvbuilder.ui.signin.AuthRequestHandlerActivity;

import unnamed.AuthRequestType;
import unnamed.AuthResultContract;
import unnamed.CvMenuController;
import unnamed.DispatchLambda;
import unnamed.AttributionInitializer;
import unnamed.PendingSignIn;
import unnamed.SettingsRepositoryState;
import unnamed.SignInDelegate;
import unnamed.SignInState;
import unnamed.SignInResultCallback;
import unnamed.SignInType;
import unnamed.WelcomeValueFactory;

public final class SegWelcomeActivity extends ComponentActivity implements SignInDelegate {

    public static final int DEFAULT_VALUE;

    public final ActivityResultLauncher signInLauncher;

    public final Lazy preferences;

    public final Lazy sections;

    public final Lazy navigator;

    public final Lazy stateHolder;

    public final Lazy resultHandler;

    static {
        DEFAULT_VALUE = 0;
    }

    public SegWelcomeActivity() {
        super();

        // Unlike the other lazies, this factory is given the activity itself.
        sections = LazyKt.lazy(new WelcomeValueFactory(this));
        // Registered during construction so it is ready before the activity starts; sign-in
        // results go to SignInResultCallback.
        signInLauncher = registerForActivityResult(
                new AuthResultContract(0),
                new SignInResultCallback(this)
        );
        preferences = LazyKt.lazy(new WelcomeValueFactory(21));
        navigator = LazyKt.lazy(new WelcomeValueFactory(22));
        stateHolder = LazyKt.lazy(new AttributionInitializer(this, 28));
        resultHandler = LazyKt.lazy(new WelcomeValueFactory(23));
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        SystemBarStyle.Companion barStyle = SystemBarStyle.Companion;
        EdgeToEdge.enable(this, barStyle.dark(0), barStyle.dark(0));
        ComponentActivityKt.setContent(
                this, null,
                new ComposableLambdaImpl(
                    1612723815, true, new DispatchLambda(this, 7))
                    );
    }

    /** Continue without an account: the onboarding questions come next. */
    public final void onClickContinue() {
        this.startActivity(new Intent(this, SegOnboardActivity.class));
        this.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
    }

    @Override
    public final CoroutineScope getScope() {
        // Each delegate getter resolves its lazy on the first call and returns the same value
        // afterwards.
        return (CoroutineScope) stateHolder.getValue();
    }

    @Override
    public final CvMenuController getAuthRepo() {
        return (CvMenuController) navigator.getValue();
    }

    @Override
    public final ActivityResultLauncher getAuthClient() {
        return signInLauncher;
    }

    @Override
    public final void launchFlow(AuthRequestType request) {
        Intent intent = new Intent(
                this, AuthRequestHandlerActivity.class
        );
        // The request travels as its ordinal, so the receiver depends on AuthRequestType's
        // declaration order.
        intent.putExtra("AUTH_REQUEST_HANDLER_ACTIVITY_TYPE_KEY", request.ordinal());
        AppServices services = AppServices.INSTANCE;
        SignInType signInType = AppServices.pendingSink;
        String requestId = null;
        // When no sign-in type is pending, the extra is still put, with a null value.
        intent.putExtra("SIGN_IN_TYPE_KEY", signInType != null ? signInType.name() : null);
        AuthRequestType signIn = AuthRequestType.SignIn;
        // Only a SignIn with DIRECT_LOCAL pending adds the local request id, which is null when
        // the token store has no current request.
        if (request == signIn && AppServices.pendingSink == SignInType.DIRECT_LOCAL) {
            PendingSignIn pendingRequest = AppServices.getTokenStore().current();
            intent.putExtra("LOCAL_SIGN_IN_REQUEST_ID", pendingRequest != null ? pendingRequest.getId() : requestId);
        }
        // A DeleteAccount request made while no user id is set is marked as deleting signed-out
        // data.
        if (request == AuthRequestType.DeleteAccount && AppServices.getCurrentUserId() == null) {
            intent.putExtra("DELETE_SIGNED_OUT_DATA_KEY", true);
        }
        if (request == signIn && AppServices.pendingSink == SignInType.BRAND_NEW) {
            // takeAwaitingResult is given the current user id and whether a non-anonymous user is
            // signed in; a creation request is attached only when it returns one.
            SignInState creationRequest = AppServices.getAccountStore().takeAwaitingResult(AppServices.getCurrentUserId(), AppServices.isNonAnonymousUserSignedIn());
            if (creationRequest != null) {
                AuthRequestHandlerActivity.Companion.putAccountCreationRequest(intent, creationRequest);
            }
        }
        // This activity is not finished, so it stays beneath the handler, which opens with a fade.
        this.startActivity(intent);
        this.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
    }

    @Override
    public final ArrayList getProviders() {
        return (ArrayList) sections.getValue();
    }

    @Override
    public final SettingsRepositoryState getProgressState() {
        return (SettingsRepositoryState) preferences.getValue();
    }

    @Override
    public final void clearSignInState() {
        Intent intent = new Intent(this, LauncherActivity.class);
        // FLAG_ACTIVITY_NEW_TASK | FLAG_ACTIVITY_CLEAR_TASK
        intent.setFlags(268468224);
        // With both flags, LauncherActivity starts in a new task and every activity of the old
        // task, this one included, is removed.
        this.startActivity(intent);
    }
}

/*
 * Shows a Compose screen that asks for notification permission, reports the user's answer to the
 * onboarding view model, then moves on to the AI assistant onboarding screen. The permission
 * launcher is registered in the constructor, which meets the rule that registerForActivityResult
 * must run before the activity is started. Its callback records whether the result was GRANTED and
 * then navigates, whatever the outcome. Before starting the next activity, navigation logs this
 * screen to analytics.
 */
package mivirio.cvbuilder.ui.notification;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;

import mivirio.cvbuilder.ui.onboarding.OnboardAiAssistantActivity;

import androidx.activity.ComponentActivity;
import androidx.activity.EdgeToEdge;
import androidx.activity.SystemBarStyle;
import androidx.activity.compose.ComponentActivityKt;
import androidx.activity.result.ActivityResultLauncher;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.lifecycle.ViewModelLazy;

import kotlin.jvm.internal.Reflection;

import unnamed.AddRemoteConfigTarget;
import unnamed.Analytics;
import unnamed.NotificationPermissionContent;
import unnamed.OnboardViewModel;
import unnamed.PermissionRequestContract;
import unnamed.PermissionResult;
import unnamed.ViewModelProducer;

public final class NotificationPermissionActivity extends ComponentActivity {
    public static final int DEFAULT_VALUE;
    public final ViewModelLazy viewModel;
    public final ActivityResultLauncher permissionLauncher;

    static {
        DEFAULT_VALUE = 0;
    }

    public NotificationPermissionActivity() {
        ViewModelProducer sk4Var = new ViewModelProducer(this, 0);
        // ViewModelLazy takes the store, factory and extras producers in that order, so producer 1
        // supplies the store, producer 0 the factory and producer 2 the extras. The view model is
        // created on the first getValue.
        this.viewModel = new ViewModelLazy(Reflection.getOrCreateKotlinClass(OnboardViewModel.class), new ViewModelProducer(this, 1), sk4Var, new ViewModelProducer(this, 2));
        this.permissionLauncher = registerForActivityResult(new PermissionRequestContract(), result -> {
            ((OnboardViewModel) this.viewModel.getValue()).onNotificationPermissionResult(result == PermissionResult.GRANTED);
            // Runs for granted and denied results alike, so the user moves on whether or not
            // permission was granted.
            navigateToOnboarding();
        });
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // enableEdgeToEdge() with its default styles: transparent status bar, the library's light and
        // dark navigation scrims.
        EdgeToEdge.enable(this, SystemBarStyle.Companion.auto(Color.TRANSPARENT, Color.TRANSPARENT),
                SystemBarStyle.Companion.auto(Color.argb(0xe6, 0xff, 0xff, 0xff), Color.argb(0x80, 0x1b, 0x1b, 0x1b)));
        NotificationPermissionContent hcVar = new NotificationPermissionContent(this);
        ComponentActivityKt.setContent(this, null, new ComposableLambdaImpl(1142006500, true, hcVar));
    }

    public final void navigateToOnboarding() {
        // The PUSH_NOTIFICATIONS screen is tracked before the next screen starts.
        Analytics value = (Analytics) ((OnboardViewModel) this.viewModel.getValue()).analyticsLazy.getValue();
        // Throws NullPointerException if the view model's lazy analytics resolved to null.
        value.getClass();
        value.trackScreen(AddRemoteConfigTarget.PUSH_NOTIFICATIONS);
        Intent intent = new Intent(this, OnboardAiAssistantActivity.class);
        intent.addFlags(335544320); // clear back stack
        startActivity(intent);
    }
}

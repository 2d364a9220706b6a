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
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.lifecycle.ViewModelLazy;

import kotlin.jvm.internal.Reflection;

import unnamed.hc;
import unnamed.lw5;
import unnamed.ow5;
import unnamed.AddRemoteConfigTarget;
import unnamed.AnalyticsTracker;
import unnamed.sk4;
import unnamed.ViewModelProducer;

public final class NotificationPermissionActivity extends ComponentActivity {
    public static final int DEFAULT_VALUE;
    public final ViewModelLazy viewModel;
    public final ActivityResultLauncher permissionLauncher;

    static {
        DEFAULT_VALUE = 0;
    }

    public NotificationPermissionActivity() {
        sk4 sk4Var = new sk4(21);
        this.viewModel = new ViewModelLazy(Reflection.getOrCreateKotlinClass(ow5.class), new ViewModelProducer(this, 1), sk4Var, new ViewModelProducer(this, 2));
        // AndroidX allows registerForActivityResult only before the activity is started, so it
        // runs in the constructor and not in a click handler.
        this.permissionLauncher = registerForActivityResult(new ActivityResultContracts.RequestPermission(), new lw5(this, 0));
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // enableEdgeToEdge() with its default styles: transparent status bar, the library's light and
        // dark navigation scrims.
        EdgeToEdge.enable(this, SystemBarStyle.Companion.auto(Color.TRANSPARENT, Color.TRANSPARENT),
                SystemBarStyle.Companion.auto(Color.argb(0xe6, 0xff, 0xff, 0xff), Color.argb(0x80, 0x1b, 0x1b, 0x1b)));
        hc hcVar = new hc(this, 15);
        ComponentActivityKt.setContent(this, null, new ComposableLambdaImpl(1142006500, true, hcVar));
    }

    public final void navigateToOnboarding() {
        // The PUSH_NOTIFICATIONS screen is tracked before the next screen starts.
        AnalyticsTracker value = (AnalyticsTracker) ((ow5) this.viewModel.getValue()).b.getValue();
        value.getClass();
        value.trackScreen(AddRemoteConfigTarget.PUSH_NOTIFICATIONS);
        Intent intent = new Intent(this, OnboardAiAssistantActivity.class);
        // 335544320 is 0x14000000, which is FLAG_ACTIVITY_NEW_TASK (0x10000000) plus
        // FLAG_ACTIVITY_CLEAR_TOP (0x04000000).
        intent.addFlags(335544320); // clear back stack
        startActivity(intent);
    }
}

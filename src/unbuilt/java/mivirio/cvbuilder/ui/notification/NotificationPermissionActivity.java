package mivirio.cvbuilder.ui.notification;

import android.content.Intent;
import android.os.Bundle;

import mivirio.cvbuilder.ui.onboarding.OnboardAiAssistantActivity;

import unnamed.a9;
import unnamed.bu;
import unnamed.d91;
import unnamed.hc;
import unnamed.jv9;
import unnamed.lw5;
import unnamed.mw5;
import unnamed.n17;
import unnamed.ow5;
import unnamed.p81;
import unnamed.qj9;
import unnamed.s33;
import unnamed.sk4;
import unnamed.t8;
import unnamed.u33;

public final class NotificationPermissionActivity extends bu {
    public static final int DEFAULT_VALUE;
    public final qj9 viewModel;
    public final a9 permissionLauncher;

    static {
        DEFAULT_VALUE = 0;
    }

    public NotificationPermissionActivity() {
        sk4 sk4Var = new sk4(21);
        this.viewModel = new qj9(n17.a(ow5.class), new mw5(this, 0), sk4Var, new mw5(this, 1));
        // AndroidX allows registerForActivityResult only before the activity is started, so it
        // runs in the constructor and not in a click handler.
        this.permissionLauncher = registerForActivityResult(new t8(1), new lw5(this, 0));
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        jv9.f(this);
        hc hcVar = new hc(this, 15);
        p81.a(this, new d91(1142006500, hcVar, true));
    }

    public final void navigateToOnboarding() {
        // The PUSH_NOTIFICATIONS step is passed to the view model's state before the next screen
        // starts.
        u33 value = (u33) ((ow5) this.viewModel.getValue()).b.getValue();
        value.getClass();
        value.l(s33.PUSH_NOTIFICATIONS);
        Intent intent = new Intent(this, OnboardAiAssistantActivity.class);
        // 335544320 is 0x14000000, which is FLAG_ACTIVITY_NEW_TASK (0x10000000) plus
        // FLAG_ACTIVITY_CLEAR_TOP (0x04000000).
        intent.addFlags(335544320); // clear back stack
        startActivity(intent);
    }
}

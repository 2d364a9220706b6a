package mivirio.cvbuilder.ui.newonboard.assistant;

import coroutines.Coroutines;

import android.os.BaseBundle;
import android.os.Bundle;

import androidx.lifecycle.LifecycleOwnerKt;

import activitycompose.ComposeSetup;

import lazyhelpers.LazyKt;

import appcompat.BaseActivity;

import composeruntime.ComposableLambda;

import lambdas.LambdaFactory;

import lazyvalue.Lazy;

import onboardassistant.ContentFactory;
import onboardassistant.OnboardingStartupBlock;

/**
 * Hosts the onboarding AI assistant as a full-screen Compose screen.
 */
public final class NewOnboardAiAssistantActivity extends BaseActivity {

    public static final int DEFAULT_MODE;
    public boolean launchedFromOnboarding;
    /**
     * Built on first access, not at construction.
     */
    public final Lazy headerLazy$delegate = LazyKt.lazy(new LambdaFactory(18));
    public final Lazy bodyLazy$delegate = LazyKt.lazy(new LambdaFactory(19));

    static {
        DEFAULT_MODE = 0;
    }

    public NewOnboardAiAssistantActivity() {
        super();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        BaseBundle extras = this.getIntent().getExtras();
        // Missing extras or a missing key both leave the flag false, so a plain launch is treated
        // as not coming from onboarding.
        this.launchedFromOnboarding = extras != null ? extras.getBoolean("NEW_ONBOARD_AI_ASSISTANT_ACTIVITY_KEY", false) : false;
        ContentFactory contentFactory = new ContentFactory(this, 0);
        ComposeSetup.setContent(this, new ComposableLambda(-156089142, contentFactory, true));
        // Tied to the activity's lifecycle scope, so the startup block is cancelled when the
        // activity is destroyed.
        Coroutines.launch(LifecycleOwnerKt.getLifecycleScope(this), null, new OnboardingStartupBlock(2, null), 3);
    }
}

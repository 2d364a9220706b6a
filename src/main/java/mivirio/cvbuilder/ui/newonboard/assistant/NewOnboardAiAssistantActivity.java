/*
 * Sets up an onboarding assistant screen: on creation it reads whether it was opened from
 * onboarding, hands itself to a content factory that supplies the Compose UI, and starts a startup
 * coroutine tied to the activity's lifecycle. The two lazy fields are computed only when first
 * read.
 */
package mivirio.cvbuilder.ui.newonboard.assistant;

import android.os.BaseBundle;
import android.os.Bundle;

import androidx.activity.compose.ComponentActivityKt;
import androidx.appcompat.app.AppCompatActivity;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.lifecycle.LifecycleOwnerKt;

import kotlin.LazyKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import lambdas.LambdaFactory;

import kotlin.Lazy;

import onboardassistant.ContentFactory;
import onboardassistant.OnboardingStartupBlock;

/**
 * Hosts the onboarding AI assistant as a full-screen Compose screen.
 */
public final class NewOnboardAiAssistantActivity extends AppCompatActivity {

    public static final int DEFAULT_MODE;
    public boolean launchedFromOnboarding;
    /**
     * Each delegate runs its factory at most once, on first access, not when the activity is
     * constructed.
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
        // Missing extras or an absent key both leave the flag false.
        this.launchedFromOnboarding = extras != null ? extras.getBoolean("NEW_ONBOARD_AI_ASSISTANT_ACTIVITY_KEY", false) : false;
        ContentFactory contentFactory = new ContentFactory(this, 0);
        ComponentActivityKt.setContent(this, null, new ComposableLambdaImpl(-156089142, true, contentFactory));
        // The lifecycle scope cancels this job when the activity is destroyed. The empty context
        // adds nothing to the scope's own context.
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new OnboardingStartupBlock(2, null));
    }
}

package mivirio.cvbuilder.ui.onboarding;

import android.os.Bundle;

import unnamed.ActivityCoroutine;
import unnamed.BaseActivity;
import unnamed.ComposableLambda;
import unnamed.ContentHost;
import unnamed.ContentLambda;
import unnamed.ExtentionsKt;
import unnamed.LazyValue;
import unnamed.LifecycleExt;
import unnamed.ValueFactoryOnboarding;
import unnamed.WindowSetup;

public final class OnboardAiAssistantActivity extends BaseActivity {

    public final LazyValue lazyHelper;

    public OnboardAiAssistantActivity() {
        super();
        this.lazyHelper = new LazyValue(new ValueFactoryOnboarding(7));
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // super.onCreate must run first so the activity is initialised before its window and
        // content are configured.
        super.onCreate(savedInstanceState);
        WindowSetup.configure(this);
        ContentLambda composeContent = new ContentLambda(this, 24);
        ContentHost.setContent(this, new ComposableLambda(composeContent, true, 1633209866));

        // Launched in this activity's lifecycle scope rather than a global one, so the work is
        // bound to this screen's lifetime.
        ExtentionsKt.launch(
                LifecycleExt.getLifecycleScope(this),
                null, null,
                new ActivityCoroutine(this, null, 27),
                3
        );
    }
}

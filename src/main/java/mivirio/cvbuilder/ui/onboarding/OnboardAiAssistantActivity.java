/*
 * Shows an edge-to-edge Compose screen for the onboarding AI assistant step and starts one
 * coroutine tied to the activity. Everything happens in onCreate, in this order: the system bar
 * styles are applied, the Compose content is set, and then the coroutine is launched. The lazy
 * helper is built in the constructor but holds no value until something first reads it.
 */
package mivirio.cvbuilder.ui.onboarding;

import android.graphics.Color;
import android.os.Bundle;

import androidx.activity.ComponentActivity;
import androidx.activity.EdgeToEdge;
import androidx.activity.SystemBarStyle;
import androidx.activity.compose.ComponentActivityKt;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.lifecycle.LifecycleOwnerKt;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import unnamed.ActivityCoroutine;
import unnamed.ComposeLambdaDispatcher;
import unnamed.LazyValueFactory;

public final class OnboardAiAssistantActivity extends ComponentActivity {

    public final Lazy lazyHelper;

    public OnboardAiAssistantActivity() {
        super();
        // LazyKt.lazy runs the factory only on the first getValue call, never during construction,
        // so creating the activity does not build the helper.
        this.lazyHelper = LazyKt.lazy(new LazyValueFactory(22));
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // enableEdgeToEdge() with its default styles: transparent status bar, the library's light and
        // dark navigation scrims.
        EdgeToEdge.enable(this, SystemBarStyle.Companion.auto(Color.TRANSPARENT, Color.TRANSPARENT),
                SystemBarStyle.Companion.auto(Color.argb(0xe6, 0xff, 0xff, 0xff), Color.argb(0x80, 0x1b, 0x1b, 0x1b)));
        ComposeLambdaDispatcher composeContent = new ComposeLambdaDispatcher(this, 24);
        ComponentActivityKt.setContent(this, null, new ComposableLambdaImpl(1633209866, true, composeContent));

        // The lifecycle scope cancels this coroutine when the activity is destroyed, so the work
        // never outlives the screen.
        BuildersKt.launch(
                LifecycleOwnerKt.getLifecycleScope(this),
                EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                new ActivityCoroutine(this, 27)
        );
    }
}

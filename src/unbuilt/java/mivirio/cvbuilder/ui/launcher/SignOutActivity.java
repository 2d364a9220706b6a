/*
 * Starts a sign-out screen: installs the splash screen, draws edge to edge with dark system bars,
 * sets the layout, then launches background work on the IO dispatcher. The view model is built
 * lazily on first use.
 */
package mivirio.cvbuilder.ui.launcher;

import android.os.Bundle;

import androidx.activity.ComponentActivity;
import androidx.activity.EdgeToEdge;
import androidx.activity.SystemBarStyle;
import androidx.core.splashscreen.SplashScreen;
import androidx.lifecycle.LifecycleOwnerKt;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

import np.NPFog;

import unnamed.bd;
import unnamed.rr7;

public final class SignOutActivity extends ComponentActivity {
    /**
     * Always 0; it is set only in the static block.
     */
    public static final int DEFAULT_VALUE;
    /**
     * Built on first access to viewModel, not at construction.
     */
    public final Lazy viewModel = LazyKt.lazy(new rr7(18));

    @Override
    public final void onCreate(Bundle bundle) {
        // Keep this ahead of super.onCreate and setContentView.
        SplashScreen.Companion.installSplashScreen(this);
        super.onCreate(bundle);
        SystemBarStyle.Companion en8Var = SystemBarStyle.Companion;
        // Both colour arguments use the same dark(0) value.
        EdgeToEdge.enable(this, en8Var.dark(0), en8Var.dark(0));
        setContentView(NPFog.d(2084541984));
        // The lifecycle scope cancels this job when the activity is destroyed. DEFAULT start
        // schedules it at once.
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this), Dispatchers.getIO(), CoroutineStart.DEFAULT, new bd(this, null, 14));
    }

    static {
        DEFAULT_VALUE = 0;
    }
}

/*
 * Shows the section reorder screen in Compose, with ReorderSectionsViewModel supplied by the
 * activity's default factory. onCreate enables edge-to-edge with the default bar styles, then
 * passes this activity to ReorderSectionsContent, which becomes the composable content.
 */
package mivirio.cvbuilder.ui.reorder;

import android.os.Bundle;

import androidx.activity.ComponentActivity;
import androidx.activity.EdgeToEdge;
import androidx.activity.compose.ComponentActivityKt;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.lifecycle.ViewModelLazy;

import kotlin.jvm.internal.Reflection;

import unnamed.ReorderSectionsContent;
import unnamed.ReorderSectionsViewModel;

public final class ReorderSectionsActivity extends ComponentActivity {

    /**
     * Resolved lazily from this activity's ViewModelStore, so it is created on first read and the
     * same instance is kept across configuration changes.
     */
    public final ViewModelLazy viewModel = new ViewModelLazy(Reflection.getOrCreateKotlinClass(ReorderSectionsViewModel.class), () -> getViewModelStore(), () -> getDefaultViewModelProviderFactory(), () -> getDefaultViewModelCreationExtras());

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This screen uses EdgeToEdge.enable instead of themed SystemBars, like the onboarding
        // screen.
        EdgeToEdge.enable(this);
        ReorderSectionsContent content = new ReorderSectionsContent(this);
        ComponentActivityKt.setContent(this, null, new ComposableLambdaImpl(1887906666, true, content));
    }
}

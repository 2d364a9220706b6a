/*
 * Shows a Compose screen edge to edge, with the system bars styled before the content is set in
 * onCreate. It has no view model, and its lazy helper is built only when first read.
 */
package mivirio.cvbuilder.ui.plus;

import android.os.Bundle;

import androidx.activity.ComponentActivity;
import androidx.activity.EdgeToEdge;
import androidx.activity.SystemBarStyle;
import androidx.activity.compose.ComponentActivityKt;
import androidx.compose.runtime.internal.ComposableLambdaImpl;

import kotlin.Lazy;
import kotlin.LazyKt;

import unnamed.ComposeLambda;
import unnamed.LazyInit;

public final class SuperUserActivity extends ComponentActivity {

    public final Lazy lazyHelper = LazyKt.lazy(new LazyInit(11));

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        SystemBarStyle.Companion colors = SystemBarStyle.Companion;

        // dark(0) gives both bars a fully transparent scrim with light icons.
        EdgeToEdge.enable(this, colors.dark(0), colors.dark(0));
        ComposeLambda composeContent = new ComposeLambda(this, 13);
        ComponentActivityKt.setContent(this, null, new ComposableLambdaImpl(-875494963, true, composeContent));
    }

}

// Stand-in for androidx.activity.compose.ComponentActivityKt: setContent shows the composable content in a ComposeView as the activity's content.
package androidx.activity.compose;

import android.view.View;
import android.view.ViewGroup;

import androidx.activity.ComponentActivity;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionContext;
import androidx.compose.ui.platform.ComposeView;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

@SuppressWarnings({"rawtypes", "unchecked"})
public final class ComponentActivityKt {

    private ComponentActivityKt() {
    }

    public static final void setContent(ComponentActivity activity, CompositionContext parent,
            Function2 content) {
        // parent is ignored and no view tree owners are set, unlike androidx's setContent.
        ViewGroup frame = activity.getWindow().getDecorView().findViewById(android.R.id.content);
        View existing = frame.getChildCount() > 0 ? frame.getChildAt(0) : null;
        if (existing instanceof ComposeView) {
            ((ComposeView) existing).setContent(content);
        } else {
            ComposeView view = new ComposeView(activity);
            view.setContent(content);
            activity.setContentView(view);
        }
    }
}

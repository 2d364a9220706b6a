// Stand-in for androidx.compose.ui.platform.ComposeView: a vertical LinearLayout that shows its composable content as plain views.
package androidx.compose.ui.platform;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

@SuppressWarnings({"rawtypes", "unchecked"})
public class ComposeView extends LinearLayout {

    private ComposerImpl composer;

    public ComposeView(Context context) {
        this(context, null, 0);
    }

    public ComposeView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ComposeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public final void setContent(Function2 content) {
        if (composer == null) {
            composer = new ComposerImpl(this);
            composer.provide(AndroidCompositionLocals_androidKt.getLocalContext(), getContext());
            composer.provide(AndroidCompositionLocals_androidKt.getLocalConfiguration(), getContext().getResources().getConfiguration());
        }
        composer.setContent(content);
    }

    // Ignores the strategy, unlike Compose, which installs it to decide when the composition is
    // disposed; here only disposeComposition drops the composition.
    public final void setViewCompositionStrategy(ViewCompositionStrategy strategy) {
    }

    /** Drops the composition and the views it showed; setContent starts a new one. */
    public final void disposeComposition() {
        composer = null;
        removeAllViews();
    }
}

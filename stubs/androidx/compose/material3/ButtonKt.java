// Stand-in for androidx.compose.material3.ButtonKt: Button shown as an android.widget.Button labelled with the text its content shows.
package androidx.compose.material3;

import android.widget.Button;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;

@SuppressWarnings({"rawtypes", "unchecked"})
public final class ButtonKt {

    private ButtonKt() {
    }

    /** Shape, colours, elevation, border and padding are taken as given and not applied. */
    public static final void Button(Function0<Unit> onClick, Modifier modifier, boolean enabled, Object shape,
            Object colors, Object elevation, Object border, Object contentPadding,
            Function3 content, Composer composer, int changed,
            int defaults) {
        if ((defaults & 0x4) != 0) enabled = true;
        ComposerImpl composerImpl = (ComposerImpl) composer;
        Button button = composerImpl.emit(Button.class, Button::new);
        // Only Text becomes the label; views the content emits land beside the button, not inside
        // as in Compose.
        button.setText(composerImpl.collectTextOf(() -> content.invoke(null, composer, 0)));
        button.setEnabled(enabled);
        button.setOnClickListener(view -> onClick.invoke());
    }
}

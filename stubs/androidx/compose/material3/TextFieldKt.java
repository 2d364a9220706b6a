// Stand-in for androidx.compose.material3.TextFieldKt: TextField shown as an EditText whose edits go to onValueChange.
package androidx.compose.material3;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

@SuppressWarnings({"rawtypes", "unchecked"})
public final class TextFieldKt {

    private TextFieldKt() {
    }

    /** The label's text becomes the hint. */
    public static final void TextField(String value, Function1<? super String, Unit> onValueChange, Modifier modifier,
            boolean enabled, Function2 label, Composer composer, int changed,
            int defaults) {
        if ((defaults & 0x8) != 0) enabled = true;
        ComposerImpl composerImpl = (ComposerImpl) composer;
        EditText field = composerImpl.emit(EditText.class, EditText::new);
        Watcher watcher = (Watcher) field.getTag();
        if (watcher == null) {
            watcher = new Watcher();
            field.setTag(watcher);
            field.addTextChangedListener(watcher);
        }
        watcher.onValueChange = onValueChange;
        // The field returns to value only when a pass runs; Compose always shows value, so an edit
        // that onValueChange drops is undone there but stays here.
        if (!field.getText().toString().equals(value)) {
            watcher.setting = true;
            field.setText(value);
            watcher.setting = false;
        }
        if (label != null) field.setHint(composerImpl.collectTextOf(() -> label.invoke(composer, 0)));
        field.setEnabled(enabled);
    }

    private static final class Watcher implements TextWatcher {
        Function1<? super String, Unit> onValueChange;
        boolean setting;

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            if (!setting) onValueChange.invoke(s.toString());
        }
    }
}

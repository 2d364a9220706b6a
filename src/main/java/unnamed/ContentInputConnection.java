/*
 * Wraps a keyboard's input connection so that committed text first goes to
 * CvTextInputEditText.commitContent, and reaches the wrapped connection only when that call
 * returns false.
 */
package unnamed;

import android.view.inputmethod.InputConnection;
import android.view.inputmethod.InputConnectionWrapper;

import mivirio.cvbuilder.views.CvTextInputEditText;

/**
 * The field's input connection when it takes bulk commits: a committed text goes to the field's
 * content handling first, and only what it declines is committed normally.
 */
public final class ContentInputConnection extends InputConnectionWrapper {
    private final CvTextInputEditText view;

    public ContentInputConnection(InputConnection target, CvTextInputEditText view) {
        super(target, true);
        this.view = view;
    }

    @Override
    public boolean commitText(CharSequence text, int newCursorPosition) {
        // Short-circuit: when commitContent takes the text, super is not called, so the text is
        // not inserted twice. commitContent takes its arguments in the reverse order.
        return view.commitContent(newCursorPosition, text) || super.commitText(text, newCursorPosition);
    }
}

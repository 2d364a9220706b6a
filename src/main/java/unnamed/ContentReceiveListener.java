/*
 * Receives pasted or bulk content for a CvTextInputEditText: it passes the payload to the field's
 * a, then refreshes the counter through CounterTextWatcher.updateCounter.
 */
package unnamed;

import android.view.View;

import androidx.core.view.ContentInfoCompat;
import androidx.core.view.OnReceiveContentListener;

import com.google.android.material.textfield.TextInputLayout;

import mivirio.cvbuilder.views.CvTextInputEditText;

/**
 * Content pasted or committed in bulk into a multi-line counter field: the field takes it as text,
 * then the counter shows if the text has reached the limit.
 */
public final class ContentReceiveListener implements OnReceiveContentListener {
    public final TextInputLayout layout;
    public final CvTextInputEditText text;

    public ContentReceiveListener(TextInputLayout layout, CvTextInputEditText text) {
        this.layout = layout;
        this.text = text;
    }

    @Override
    public ContentInfoCompat onReceiveContent(View view, ContentInfoCompat payload) {
        // Whatever a returns goes back to the framework as the part left for its default handling.
        ContentInfoCompat remaining = text.a(payload);
        // Called after a, so the length checked includes the new content.
        CounterTextWatcher.updateCounter(layout, text);
        return remaining;
    }
}

// Stand-in for com.google.android.material.textfield.TextInputEditText: a plain EditText that takes received content as text (as AppCompatEditText does).
package com.google.android.material.textfield;

import android.content.Context;
import android.util.AttributeSet;
import android.text.Editable;
import android.text.Selection;
import android.widget.EditText;

import androidx.core.view.ContentInfoCompat;
import androidx.core.view.OnReceiveContentViewBehavior;

/**
 * Extends the platform EditText, while the library class extends AppCompatEditText, so AppCompat
 * behaviour is absent here.
 */
public class TextInputEditText extends EditText implements OnReceiveContentViewBehavior {
    public TextInputEditText(Context context) {
        super(context);
    }

    public TextInputEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TextInputEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /** Takes the clip's text in place of the selection (the default for text views); takes it all. */
    @Override
    public ContentInfoCompat a(ContentInfoCompat payload) {
        Editable text = getText();
        if (text == null || payload.getClip() == null) {
            return payload;
        }
        StringBuilder inserted = new StringBuilder();
        // Items are joined directly, while AndroidX's text receiver puts newlines between them.
        for (int i = 0; i < payload.getClip().getItemCount(); i++) {
            CharSequence item = payload.getClip().getItemAt(i).coerceToText(getContext());
            if (item != null) {
                inserted.append(item);
            }
        }
        int start = Math.max(0, Math.min(getSelectionStart(), getSelectionEnd()));
        int end = Math.max(0, Math.max(getSelectionStart(), getSelectionEnd()));
        text.replace(start, end, inserted);
        Selection.setSelection(text, start + inserted.length());
        return null;
    }
}

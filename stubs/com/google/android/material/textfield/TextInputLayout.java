// Stand-in for com.google.android.material.textfield.TextInputLayout: a vertical LinearLayout around its EditText (field e) that keeps the hint and the counter settings.
package com.google.android.material.textfield;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

public class TextInputLayout extends LinearLayout {
    /** The edit text inside, once added. */
    public EditText e;
    private CharSequence hint;
    private boolean counterEnabled;
    private int counterMaxLength = -1;

    public TextInputLayout(Context context) {
        this(context, null);
    }

    public TextInputLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    @Override
    public void addView(View child, int index, ViewGroup.LayoutParams params) {
        super.addView(child, index, params);
        if (child instanceof EditText) {
            e = (EditText) child;
            // Copies the hint onto the EditText, while the library layout draws the hint itself
            // and clears the EditText's own.
            if (hint != null) e.setHint(hint);
        }
    }

    public void setHint(CharSequence hint) {
        this.hint = hint;
        if (e != null) e.setHint(hint);
    }

    public CharSequence getHint() {
        return hint;
    }

    /**
     * Only stored; no counter is shown.
     */
    public void setCounterEnabled(boolean enabled) {
        counterEnabled = enabled;
    }

    public boolean isCounterEnabled() {
        return counterEnabled;
    }

    public void setCounterMaxLength(int maxLength) {
        counterMaxLength = maxLength;
    }

    public int getCounterMaxLength() {
        return counterMaxLength;
    }
}

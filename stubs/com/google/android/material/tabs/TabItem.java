// Stand-in for Material Components' TabItem: a tab declared in a layout; its TabLayout turns it into a tab with its text.
package com.google.android.material.tabs;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;

public class TabItem extends View {
    public final CharSequence text;

    public TabItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, new int[]{android.R.attr.text});
        // Only the text is read, not the icon or custom layout that a real TabItem takes.
        text = a.getText(0);
        a.recycle();
    }
}

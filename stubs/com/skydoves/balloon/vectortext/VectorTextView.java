// Stand-in for the Balloon library's text view with drawables: a plain TextView.
package com.skydoves.balloon.vectortext;

import android.content.Context;
import android.widget.TextView;

public class VectorTextView extends TextView {
    public VectorTextView(Context context) {
        super(context);
    }
}

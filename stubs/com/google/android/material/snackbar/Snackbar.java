// Stand-in for com.google.android.material.snackbar.Snackbar: a message with an optional action, shown by adding its view to the given container (it stays until the container is cleared).
package com.google.android.material.snackbar;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public class Snackbar {
    public static final int LENGTH_INDEFINITE = -2;
    public static final int LENGTH_SHORT = -1;
    public static final int LENGTH_LONG = 0;

    private final View anchor;
    private final FrameLayout view;
    private final SnackbarContentLayout content;

    private Snackbar(View anchor, CharSequence text) {
        this.anchor = anchor;
        this.view = new FrameLayout(anchor.getContext());
        this.content = new SnackbarContentLayout(anchor.getContext());
        content.getMessageView().setText(text);
        view.addView(content);
    }

    /**
     * The duration is ignored, so the snackbar never hides itself, unlike the real Snackbar.
     */
    public static Snackbar make(View view, CharSequence text, int duration) {
        return new Snackbar(view, text);
    }

    public View getView() {
        return view;
    }

    public Snackbar setAction(CharSequence text, View.OnClickListener listener) {
        content.getActionView().setText(text);
        content.getActionView().setVisibility(View.VISIBLE);
        content.getActionView().setOnClickListener(v -> listener.onClick(v));
        return this;
    }

    public void show() {
        // It shows only if the given view is itself a ViewGroup, while the real one searches its
        // ancestors for a parent.
        if (view.getParent() == null && anchor instanceof ViewGroup) ((ViewGroup) anchor).addView(view);
    }
}

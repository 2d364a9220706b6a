// Stand-in for androidx.core.view.ViewCompat: the insets listener on the framework's View.
package androidx.core.view;

import android.view.View;

import java.util.Map;
import java.util.WeakHashMap;

public final class ViewCompat {
    /** The views' property animators (touched when ViewCompat loads). */
    public static final WeakHashMap animatorMap = new WeakHashMap<>();

    /** The content listeners set with setOnReceiveContentListener. */
    private static final Map<View, OnReceiveContentListener> RECEIVE_CONTENT_LISTENERS = new WeakHashMap<>();

    private ViewCompat() {
    }

    /** Sets the listener that performReceiveContent hands the view's content to first. */
    public static void setOnReceiveContentListener(View view, String[] mimeTypes, OnReceiveContentListener listener) {
        if (listener == null) {
            RECEIVE_CONTENT_LISTENERS.remove(view);
        } else {
            RECEIVE_CONTENT_LISTENERS.put(view, listener);
        }
    }

    public static void setOnApplyWindowInsetsListener(View view, OnApplyWindowInsetsListener listener) {
        if (listener == null) {
            view.setOnApplyWindowInsetsListener(null);
            return;
        }
        view.setOnApplyWindowInsetsListener((v, insets) ->
                listener.onApplyWindowInsets(v, new WindowInsetsCompat(insets)).toWindowInsets());
    }

    /** The insets the view's window last dispatched, or null while detached. */
    public static WindowInsetsCompat getRootWindowInsets(View view) {
        android.view.WindowInsets insets = view.getRootWindowInsets();
        return insets == null ? null : new WindowInsetsCompat(insets);
    }

    /** Hands content to the view's listener, then what it left to a view that takes content; returns what was not taken. */
    public static ContentInfoCompat performReceiveContent(View view, ContentInfoCompat payload) {
        OnReceiveContentListener listener = RECEIVE_CONTENT_LISTENERS.get(view);
        if (listener != null) {
            payload = listener.onReceiveContent(view, payload);
            if (payload == null) {
                return null;
            }
        }
        if (view instanceof OnReceiveContentViewBehavior) {
            return ((OnReceiveContentViewBehavior) view).a(payload);
        }
        return payload;
    }
}

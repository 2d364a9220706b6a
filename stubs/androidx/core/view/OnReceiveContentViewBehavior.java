// Stand-in for androidx.core.view.OnReceiveContentViewBehavior: a view that takes content itself (a is onReceiveContent; it returns what it did not take).
package androidx.core.view;

public interface OnReceiveContentViewBehavior {
    ContentInfoCompat a(ContentInfoCompat payload);
}

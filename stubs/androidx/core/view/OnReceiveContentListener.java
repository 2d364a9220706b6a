// Stand-in for androidx.core.view.OnReceiveContentListener: takes content handed to a view and returns what it did not take.
package androidx.core.view;

import android.view.View;

public interface OnReceiveContentListener {
    ContentInfoCompat onReceiveContent(View view, ContentInfoCompat payload);
}

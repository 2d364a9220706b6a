// Stand-in for androidx.core's ContextCompat: the framework's own lookups (API 23 and up).
package androidx.core.content;

import android.content.Context;

public final class ContextCompat {

    private ContextCompat() {
    }

    public static int getColor(Context context, int id) {
        return context.getColor(id);
    }
}

// Stand-in for androidx.core.app.ActivityOptionsCompat: launch options the stand-ins accept and ignore.
package androidx.core.app;

public class ActivityOptionsCompat {
    protected ActivityOptionsCompat() {
    }
}

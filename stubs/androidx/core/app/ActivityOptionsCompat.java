// Stand-in for androidx.core.app.ActivityOptionsCompat: launch options the stand-ins accept and ignore.
package androidx.core.app;

public class ActivityOptionsCompat {
    protected ActivityOptionsCompat() {
    }

    public static ActivityOptionsCompat makeSceneTransitionAnimation(android.app.Activity activity, android.view.View sharedElement, String sharedElementName) {
        return new ActivityOptionsCompat();
    }
}

// Stand-in for androidx.activity.result.ActivityResultLauncher: starts the contract's intent for a result.
package androidx.activity.result;

import androidx.core.app.ActivityOptionsCompat;

public abstract class ActivityResultLauncher<I> {
    public abstract void launch(I input);

    /** The options (a transition) are not used by the stand-in. */
    public void launch(I input, ActivityOptionsCompat options) {
        launch(input);
    }

    public abstract void unregister();
}

package unnamed;

import android.os.Bundle;

public abstract class KeyedBundle {
    public final String key;
    public final Bundle bundle;
    public static final EmptyUtils Companion = new EmptyUtils(null);

    /**
     * Class constructor used to create a key/bundle pair.
     *
     * @param key    The key that identifies this pairing
     * @param bundle The bundle stored under the key; must not be null.
     */
    public KeyedBundle(String key, Bundle bundle) {
        // A null bundle fails here with NullPointerException; the key is not checked and may be
        // null.
        bundle.getClass();
        this.key = key;
        this.bundle = bundle;
    }
}

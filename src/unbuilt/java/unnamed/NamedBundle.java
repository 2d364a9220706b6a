/*
 * Abstract base pairing a name with an argument bundle, with a shared factory built from null.
 */
package unnamed;

import android.os.Bundle;

public abstract class NamedBundle {
    public static final NamedBundleFactory EMPTY = new NamedBundleFactory(null);
    public final String name;
    public final Bundle args;

    public NamedBundle(String name, Bundle args) {
        this.name = name;
        this.args = args;
    }
}

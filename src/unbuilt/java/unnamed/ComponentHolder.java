/*
 * Holds a ContextStore and an initially empty HashMap cache; of the constructor arguments, only
 * the store is kept.
 */
package unnamed;

import android.content.Context;

import java.util.HashMap;

public final class ComponentHolder {

    public final HashMap cache = new HashMap();
    public final ContextStore store;

    public ComponentHolder(Context context, ContextStore store) {
        this.store = store;
    }
}

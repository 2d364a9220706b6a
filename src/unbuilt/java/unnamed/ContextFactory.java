/*
 * Produces storage on each get() call: kind 0 builds a new NamedStorage from the context and name,
 * and every other kind returns the context's shared preferences for that name in private mode 0.
 */
package unnamed;

import android.content.Context;

public final class ContextFactory implements InstanceProvider {
    public final int kind;
    public final Context context;
    public final String prefsName;

    public ContextFactory(int kind, Context context, String prefsName) {
        this.kind = kind;
        this.context = context;
        this.prefsName = prefsName;
    }

    @Override
    public final Object get() {
        String prefsName = this.prefsName;
        Context context = this.context;
        switch (kind) {
            case 0:
                return new NamedStorage(context, prefsName);
            default:
                return context.getSharedPreferences(prefsName, 0);
        }
    }
}

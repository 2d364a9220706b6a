/*
 * Builds one of three client types from the same context, looper, settings and callbacks, picked
 * by variant: 0 yields bkd, 1 yields psd and any other value zyd, each with its own fixed integer.
 */
package unnamed;

import android.content.Context;
import android.os.Looper;

public final class ClientBuilder extends epa {
    public final int variant;

    public ClientBuilder(int i) {
        this.variant = i;
    }

    @Override
    public final no4 h(Context context, Looper looper, i30 settings, Object obj, wxc callbacks, wxc failureCallbacks) {
        switch (this.variant) {
            case 0:
                // Only variant 0 casts obj to b10 and calls getClass on context, looper and
                // options, which throws at once if any of them is null.
                b10 options = (b10) obj;
                context.getClass();
                looper.getClass();
                options.getClass();
                return new bkd(context, looper, 322, settings, callbacks, failureCallbacks);
            case 1:
                return new psd(context, looper, 457, settings, callbacks, failureCallbacks);
            default:
                return new zyd(context, looper, 258, settings, callbacks, failureCallbacks);
        }
    }
}

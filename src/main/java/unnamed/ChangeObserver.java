/*
 * Turns the next content-change notification into completing a deferred with Unit, so a coroutine
 * can await one change; once the deferred is complete, later notifications, selfChange and the URI
 * have no effect.
 */
package unnamed;

import kotlin.Unit;
import kotlinx.coroutines.CompletableDeferred;

import android.database.ContentObserver;
import android.net.Uri;
import android.os.Handler;

public final class ChangeObserver extends ContentObserver {
    public final CompletableDeferred listener;

    public ChangeObserver(CompletableDeferred listener, Handler handler) {
        super(handler);
        this.listener = listener;
    }

    @Override
    public final void onChange(boolean selfChange, Uri uri) {
        this.listener.complete(Unit.INSTANCE);
    }
}

/*
 * Defers one list operation until invoked: code 0 returns an iterator, code 1 passes the list to
 * Handshake.Companion.b, and every other code returns the first entry's value.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

import java.util.List;

import okhttp3.Handshake;

public final class ListCallable implements Function0 {
    public final int kind;
    public final List items;

    public ListCallable(int kind, List items) {
        this.kind = kind;
        this.items = items;
    }


    public ListCallable(List items) {
        kind = 0;
        this.items = items;
    }

    @Override
    public final Object invoke() {
        return switch (kind) {
            case 0 -> items.iterator();
            case 1 -> Handshake.Companion.b(items);
            // Every code from 2 up reads index 0, so the list must be non-empty or get throws.
            case 2 -> ((ListEntry) items.get(0)).value();
            default -> ((ListEntry) items.get(0)).value();
        };
    }
}

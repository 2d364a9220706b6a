/*
 * Provides a save and restore pair for yy5 state. Saving returns the map from c(), or null when
 * that map is empty. Restoring builds a new yy5 from the parent, the delegate and the restored
 * map. a and b expose these two steps directly, and saver wraps bv1 and wv2 objects into an xy7.
 */
package unnamed;

import kotlin.jvm.internal.DefaultConstructorMarker;

import java.util.Map;

public final class xy5 {
    private xy5() {
    }

    public xy5(DefaultConstructorMarker marker) {
        this();
    }

    public static yy5 a(dj9 parent, zi9 delegate, Map restored) {
        return saver$lambda$1(parent, delegate, restored);
    }

    public static Map b(fk9 scope, yy5 state) {
        return saver$lambda$0(scope, state);
    }

    private static final Map saver$lambda$0(fk9 scope, yy5 state) {
        Map map = state.c();
        return map.isEmpty() ? null : map;
    }

    private static final yy5 saver$lambda$1(dj9 parent, zi9 delegate, Map restored) {
        return new yy5(parent, delegate, restored);
    }

    public final ek9 saver(dj9 parent, zi9 delegate) {
        bv1 save = new bv1(15, (byte) 0);
        wv2 restore = new wv2(14, parent, delegate);
        return new xy7(save, restore);
    }
}

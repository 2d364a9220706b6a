/*
 * Supplies the pieces for saving and restoring a SaveableStateMapHolder: saver joins a save
 * callback and a restore callback into one CallbackSaver, extractMap turns a holder into its saved
 * map, and create rebuilds a holder from a registry, a state holder and a map.
 */
package unnamed;

import kotlin.jvm.internal.DefaultConstructorMarker;

import java.util.Map;

public final class MapSaverFactory {
    private MapSaverFactory() {
    }

    /**
     * Delegates to the private constructor and ignores the marker argument.
     */
    public MapSaverFactory(DefaultConstructorMarker marker) {
        this();
    }

    /**
     * Restoring reuses the given registry and holder.
     */
    public final Wrapper saver(final SaveableRegistry registry, StateHolder holder) {
        SaveCallback save = new SaveCallback(15, (byte) 0);
        RestoreCallback restore = new RestoreCallback(2, registry, holder);
        return new CallbackSaver(4, save, restore);
    }

    public static Map extractMap(SaverScope scope, SaveableStateMapHolder stateHolder) {
        Map map = stateHolder.saveAll();
        // An empty map becomes null, so nothing is saved for it.
        return map.isEmpty() ? null : map;
    }

    public static SaveableStateMapHolder create(SaveableRegistry registry, StateHolder holder, Map map) {
        return new SaveableStateMapHolder(registry, holder, map);
    }
}

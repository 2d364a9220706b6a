package unnamed;

import java.util.HashMap;

/**
 * Holds four raw HashMaps that can be made empty or copied from a FrozenRegistry or a
 * RegistrySnapshot.
 */
public final class MapRegistry {
    public final HashMap primaryMap;
    public final HashMap secondaryMap;
    public final HashMap tertiaryMap;
    public final HashMap quaternaryMap;

    /**
     * Every value of i, including 1, leads to four new empty maps.
     */
    public MapRegistry (int i) {
        switch (i) {
            default:
                this.primaryMap = new HashMap<>();
                this.secondaryMap = new HashMap<>();
                this.tertiaryMap = new HashMap<>();
                this.quaternaryMap = new HashMap<>();
                break;
            case 1:
                this.primaryMap = new HashMap<>();
                this.secondaryMap = new HashMap<>();
                this.tertiaryMap = new HashMap<>();
                this.quaternaryMap = new HashMap<>();
        }
    }

    public MapRegistry(FrozenRegistry frozen) {
        // Each map is copied into its own new HashMap, so later puts or removes on this registry
        // do not reach the frozen source; the keys and values themselves are shared.
        this.primaryMap = new HashMap(frozen.primaryMap);
        this.secondaryMap = new HashMap(frozen.secondaryMap);
        this.tertiaryMap = new HashMap(frozen.tertiaryMap);
        this.quaternaryMap = new HashMap(frozen.quaternaryMap);
    }

    public MapRegistry (RegistrySnapshot registry) {
        // Same copying as the FrozenRegistry constructor, taking the four maps of a
        // RegistrySnapshot instead.
        this.primaryMap = new HashMap(registry.primaryMap);
        this.secondaryMap = new HashMap(registry.secondaryMap);
        this.tertiaryMap = new HashMap(registry.tertiaryMap);
        this.quaternaryMap = new HashMap(registry.quaternaryMap);
    }
}

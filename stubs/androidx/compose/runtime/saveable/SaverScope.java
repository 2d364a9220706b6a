// Stand-in for Compose's SaverScope (androidx.compose.runtime.saveable): where a Saver asks whether a value can be saved.
package androidx.compose.runtime.saveable;

public interface SaverScope {
    /**
     * Always true here; in Compose this method is abstract and the registry decides.
     */
    default boolean canBeSaved(Object value) {
        return true;
    }
}

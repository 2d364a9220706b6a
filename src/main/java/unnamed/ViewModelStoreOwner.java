/*
 * Declares the single method that returns the ViewModelStore its implementer owns.
 */
package unnamed;

public interface ViewModelStoreOwner {
    androidx.lifecycle.ViewModelStore getViewModelStore();
}

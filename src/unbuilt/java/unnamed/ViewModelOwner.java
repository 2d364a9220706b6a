/*
 * Supplies default creation extras and factory for building view models.
 */
package unnamed;

public interface ViewModelOwner {
    CreationExtras getDefaultViewModelCreationExtras();

    ViewModelFactory getDefaultViewModelProviderFactory();
}

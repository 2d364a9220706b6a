/*
 * Callbacks for status and progress changes, package updates, loaded products, purchase results,
 * errors, events and completion.
 */
package unnamed;

public interface UpdateCallbacks extends BaseCallbacks {
    void onStatusChanged(int status);

    void onPackageUpdated(PackageUpdate update);

    void onProductsLoaded(ProductList products);

    void onPurchaseResult(PurchaseOutcome outcome);

    void onCompleted();

    void onProgress(int progress);

    void onErrorReceived(ErrorDetails details);

    void onEventReceived(CallbackEvent event);
}

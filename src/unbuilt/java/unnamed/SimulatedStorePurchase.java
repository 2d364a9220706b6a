/*
 * Holds the product id, product type and store product for a simulated-store purchase. The
 * Purchase accessors a() and b() return the stored id and type. Equality and hashing cover all
 * three fields.
 */
package unnamed;

/**
 * Purchasing data for a product in the simulated store.
 */
public final class SimulatedStorePurchase implements Purchase {
    public final String productId;
    public final ProductType productType;
    public final StoreProduct storeProduct;

    public SimulatedStorePurchase(
            String productId,
            ProductType productType,
            StoreProduct storeProduct
    ) {
        this.productId = productId;
        this.productType = productType;
        this.storeProduct = storeProduct;
    }//constructor()


    //<editor-fold defaultstate="collapsed" desc="Implement Purchase Interface">

    @Override
    public final ProductType b() {
        return productType;
    }

    @Override
    public final String a() {
        return productId;
    }

    //</editor-fold>


    @Override
    public final boolean equals(Object other) {
        if (this == other)
            return true;
        if (!(other instanceof SimulatedStorePurchase))
            return false;
        SimulatedStorePurchase that = (SimulatedStorePurchase) other;
        // The id is compared through EqualityUtil.areEqual, the type by reference identity, and
        // the store product through its own equals.
        if (!EqualityUtil.areEqual(productId, that.productId))
            return false;
        if (productType != that.productType)
            return false;
        if (!storeProduct.equals(that.storeProduct))
            return false;
        return true;
    }//equals()

    @Override
    public final int hashCode() {
        // Combines the three field hashes in order, multiplying by 31 between them;
        // productId.hashCode() requires a non-null id.
        return (((productId.hashCode() * 31) + productType.hashCode()) * 31) + storeProduct.hashCode();
    }//hashCode()

    @Override
    public final String toString() {
        return "SimulatedStorePurchasingData(productId=" + productId + ", productType=" + productType + ", storeProduct=" + storeProduct + ")";
    }//toString()
}

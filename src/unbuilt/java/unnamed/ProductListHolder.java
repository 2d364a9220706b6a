/*
 * Pairs a product repository with a list of products, both fixed at construction in final fields.
 */
package unnamed;

import java.util.ArrayList;

public final class ProductListHolder implements ProductListProvider {
    public final ProductRepository source;
    public final ArrayList items;

    public ProductListHolder(ProductRepository repository, ArrayList products) {
        this.source = repository;
        this.items = products;
    }
}

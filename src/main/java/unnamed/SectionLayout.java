package unnamed;

/**
 * A purchasable option of a store product (RevenueCat's SubscriptionOption, reached through
 * StoreProduct.getDefaultOption() in TaskRunner's test-store purchase). Only its id is read; the
 * shipped interface's other getters (an option object and two lists, likely purchasing data,
 * pricing phases and tags) are called nowhere in the build and are left out.
 */
public interface SectionLayout {

    String getId();
}

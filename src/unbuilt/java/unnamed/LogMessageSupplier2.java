/*
 * Builds log message text when invoked. Each call joins the holder's items with an empty separator
 * into a prefix and appends a fixed sentence chosen by kind. The work happens on each call to
 * invoke, not in the constructor. Most sentences report conditions in payments checks, purchase
 * restore and sync, product queries, shared preferences migration and cache invalidation.
 */
package unnamed;

public final class LogMessageSupplier2 implements Callback {

    public final int kind;

    public final ListHolder source;

    /**
     * kind selects the message: 0 to 17 each have their own case, and any other value gets the
     * default cache-invalidation text.
     */
    public LogMessageSupplier2(ListHolder holder, int kind) {
        this.kind = kind;
        this.source = holder;
    }

    @Override
    public final Object invoke() {
        int kind = this.kind;
        ListHolder list = this.source;
        switch (kind) {
            // Kinds 3, 4 and 5 return identical text about a callback already having been called
            // during the payments check.
            case 3: {
                // Each suffix starts with a space, which separates it from the joined prefix.
                return CollectionUtils.joinToString((Iterable) list.getItems(), "", null, null, 0, null, 62).concat(" Callback has already been called when checking if device can make payments.");
            }
            case 4: {
                return CollectionUtils.joinToString((Iterable) list.getItems(), "", null, null, 0, null, 62).concat(" Callback has already been called when checking if device can make payments.");
            }
            case 5: {
                return CollectionUtils.joinToString((Iterable) list.getItems(), "", null, null, 0, null, 62).concat(" Callback has already been called when checking if device can make payments.");
            }
            // Kind 6 reports backgrounding, and kind 7 marks the start of a purchase restore.
            case 6: {
                return CollectionUtils.joinToString((Iterable) list.getItems(), "", null, null, 0, null, 62).concat(" App backgrounded");
            }
            case 7: {
                return CollectionUtils.joinToString((Iterable) list.getItems(), "", null, null, 0, null, 62).concat(" Restoring purchases");
            }
            // Kind 8 warns that a restore was called while account sharing is disabled.
            case 8: {
                return CollectionUtils.joinToString((Iterable) list.getItems(), "", null, null, 0, null, 62).concat(" allowSharingPlayStoreAccount is set to false and restorePurchases has been called. This will 'alias' any app user id's sharing the same receipt. Are you sure you want to do this? More info here: https://errors.rev.cat/allowsSharingPlayStoreAccount");
            }
            case 9: {
                return CollectionUtils.joinToString((Iterable) list.getItems(), "", null, null, 0, null, 62).concat(" Restoring purchases not available in test store. Returning current CustomerInfo.");
            }
            // Kind 10 is the long explanation logged when a restore finds no purchases.
            case 10: {
                return CollectionUtils.joinToString((Iterable) list.getItems(), "", null, null, 0, null, 62).concat(" No purchases found to restore. This will happen if the user does not have any active subscriptions or unconsumed one-time products.Please make sure you're using the correct Store account (Google/Amazon) and that you have configured your one-time products correctly as either consumables (that can be purchased multiple times) or non-consumables (that can only be purchased one by each user) in the RevenueCat dashboard. This will return the current CustomerInfo.");
            }
            case 11: {
                // The embedded \n characters make this message span several lines in the log.
                return CollectionUtils.joinToString((Iterable) list.getItems(), "", null, null, 0, null, 62).concat(" Automatic syncing of purchases has been disabled. \nRevenueCat won\u2019t observe the new purchases from the store, and it will not sync any purchase \nautomatically. Call syncPurchases whenever a new transaction is completed so the \nreceipt is sent to RevenueCat\u2019s backend. Consumables disappear from the receipt \nafter the transaction is finished, so make sure purchases are synced before \nfinishing any consumable transaction, otherwise RevenueCat won\u2019t register the \npurchase.");
            }
            case 12: {
                // Kind 12 warns that a purchase started while finishTransactions is false.
                return CollectionUtils.joinToString((Iterable) list.getItems(), "", null, null, 0, null, 62).concat(" finishTransactions is set to false and a purchase has been started. Are you sure you want to do this? More info here: https://errors.rev.cat/finishTransactions");
            }
            case 13: {
                return CollectionUtils.joinToString((Iterable) list.getItems(), "", null, null, 0, null, 62).concat(" Syncing purchases not available in test store. Returning current CustomerInfo.");
            }
            case 14: {
                return CollectionUtils.joinToString((Iterable) list.getItems(), "", null, null, 0, null, 62).concat(" productId list is empty, skipping queryProductDetailsAsync call");
            }
            case 15: {
                return CollectionUtils.joinToString((Iterable) list.getItems(), "", null, null, 0, null, 62).concat(" Purchase history is empty.");
            }
            // Kinds 16 and 17 bracket the shared preferences migration, one at its start and one
            // at its end.
            case 16: {
                return CollectionUtils.joinToString((Iterable) list.getItems(), "", null, null, 0, null, 62).concat(" Starting shared preferences migration from legacy to RevenueCat-specific preferences");
            }
            case 17: {
                return CollectionUtils.joinToString((Iterable) list.getItems(), "", null, null, 0, null, 62).concat(" Finished shared preferences migration from legacy to RevenueCat-specific preferences");
            }
            // The default label's position does not affect matching: kinds 0, 1 and 2, listed
            // after it, still reach their own cases.
            default: {
                return CollectionUtils.joinToString((Iterable) list.getItems(), "", null, null, 0, null, 62).concat(" Invalidating VirtualCurrencies cache.");
            }
            case 0: {
                return CollectionUtils.joinToString((Iterable) list.getItems(), "", null, null, 0, null, 62).concat(" Product data is empty");
            }
            case 1: {
                return CollectionUtils.joinToString((Iterable) list.getItems(), "", null, null, 0, null, 62).concat(" A promotional entitlement reached its expiration date, checking the cached CustomerInfo again.");
            }
            case 2: {
                // Kind 2 states that the payments check is skipped and true returned when the
                // required store is absent.
                return CollectionUtils.joinToString((Iterable) list.getItems(), "", null, null, 0, null, 62).concat(" canMakePayments requires the Google Play Store. Skipping any checks and returning true.");
            }
        }
    }
}

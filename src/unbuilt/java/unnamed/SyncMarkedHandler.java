/*
 * Three-argument callback with two variants, picked by constructor. Mode 0 writes a sync flag for
 * a key, and mode 1 records a store transaction for the current identity. Each writes only when
 * the incoming SyncState is SHOULD_BE_MARKED_SYNCED. Both then ask the coordinator for offline
 * entitlements, wrapping the two given callbacks.
 */
package unnamed;

import kotlin.Unit;

public final class SyncMarkedHandler extends ContinuationLambdaBase implements ComposeLambda {
    public final int mode;
    public final PurchaseCoordinator coordinator;
    public final Object extra;
    public final Object payload;
    public final Chain second;
    public final Chain first;
    public final String key;

    public SyncMarkedHandler(PurchaseCoordinator coordinator, String key, Boolean extra, String payload, PurchaseLogLambda first, PurchaseLogLambda second) {
        super(3);
        mode = 0;
        this.coordinator = coordinator;
        this.key = key;
        this.extra = extra;
        this.payload = payload;
        this.first = first;
        this.second = second;
    }

    public SyncMarkedHandler(PurchaseCoordinator coordinator, StoreTransaction extra, PurchaseContext payload, String key, StoreCallback first, StoreCallback second) {
        super(3);
        mode = 1;
        this.coordinator = coordinator;
        // Arguments are stored crosswise, the transaction in payload and the context in extra,
        // which is how the default branch of invoke reads them back.
        this.payload = extra;
        this.extra = payload;
        this.key = key;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object invoke(Object p0, Object p1, Object p2) {
        switch (mode) {
            case 0: {
                QueryResult result = (QueryResult) p0;
                SyncState requestDate = (SyncState) p1;
                // Throws NullPointerException on a null state before any work.
                requestDate.getClass();
                if (requestDate == SyncState.SHOULD_BE_MARKED_SYNCED) {
                    ((SyncFlagStore) coordinator.clientInfo).setFlag(key, (Boolean) extra);
                }
                // The query runs whether or not the flag was written, and p2 is never read. Mode 0
                // queries with the payload string, while mode 1 uses key.
                coordinator.queryOfflineEntitlements(requestDate, (String) payload, new SwitchLambda((PurchaseLogLambda) first, 22), new ActionTask(5, (PurchaseLogLambda) second, result));
                return Unit.INSTANCE;
            }
            default: {
                QueryResult result = (QueryResult) p0;
                SyncState requestDate = (SyncState) p1;
                StoreTransaction transaction = (StoreTransaction) payload;
                requestDate.getClass();
                if (requestDate == SyncState.SHOULD_BE_MARKED_SYNCED) {
                    ((TransactionStore) coordinator.transactionStore).record(((IdentityHolder) coordinator.identity).currentId, transaction, false, (PurchaseContext) extra);
                }
                coordinator.queryOfflineEntitlements(requestDate, key, new SwitchCallback(16, (StoreCallback) first, transaction), new SwitchTask(12, (StoreCallback) second, transaction, result));
                return Unit.INSTANCE;
            }
        }
    }
}

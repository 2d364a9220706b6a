/*
 * Wires purchase components and carries a completed store transaction through to a backend sync.
 * startPurchase builds ProductInfo and calls handlePurchase. handlePurchase reads or saves cached
 * transaction metadata under the object's lock, fills in missing offering, pricing and store
 * context, stops for pending purchases, and calls syncTransaction, which runs a TaskRunner under
 * two nested locks. syncUnsyncedPurchases reads stored metadata back from SharedPreferences and
 * syncs each token that is not in the given set. dispatchResults turns the collected outcomes into
 * a single callback. All fields are declared as Object and cast at each use.
 */
package unnamed;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import android.content.SharedPreferences;
import android.util.Log;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Set;
import java.util.concurrent.ConcurrentLinkedQueue;

import ads_mobile_sdk.a83;
import ads_mobile_sdk.a9;
import ads_mobile_sdk.ak1;
import ads_mobile_sdk.ap0;
import ads_mobile_sdk.b;
import ads_mobile_sdk.bp0;
import ads_mobile_sdk.cg;
import ads_mobile_sdk.g03;
import ads_mobile_sdk.je0;
import ads_mobile_sdk.kp;
import ads_mobile_sdk.li2;
import ads_mobile_sdk.lm0;
import ads_mobile_sdk.n13;
import ads_mobile_sdk.rf1;
import ads_mobile_sdk.sg0;
import kotlinx.serialization.KSerializer;

public final class PurchaseCoordinator implements ComponentProvider {

    public final Object stateHolder;
    public final Object logger;
    public final Object clock;
    public final Object httpClient;
    public final Object clientInfo;
    public final Object enabled;
    public final Object tracker;
    public final Object repository;
    public final Object dispatcher;
    public final Object store;

    public PurchaseCoordinator(sg0 component, TrackerSettings trackerSettings, a83 clientInfoSource, Boolean repositoryFlag, Boolean enabledFlag, LoggerSettings loggerSettings) {
        lm0 uModule = component.u;
        InstanceProvider hProvider = component.h;
        InstanceProvider tProvider = component.t;
        a9 stateFactory = new a9(uModule, hProvider, tProvider, 5);
        // Several fields wrap a factory in ap0 and are later read by the store factory, so each
        // must be assigned before the line that reads it.
        this.stateHolder = new ap0(stateFactory);
        this.logger = ak1.a(loggerSettings);
        // One empty factory is shared by the clock factory and the repository factory.
        ak1 absentFactory = AbsentFactories.EMPTY;
        bp0 clockFactory = new bp0(absentFactory, absentFactory, absentFactory, 1);
        this.clock = new ap0(clockFactory);
        InstanceProvider i0Provider = component.I0;
        b httpFactory = new b(i0Provider, 12);
        this.httpClient = new ap0(httpFactory);
        this.clientInfo = ak1.a(clientInfoSource);
        this.enabled = ak1.a(enabledFlag);
        ak1 trackerInstance = ak1.a(trackerSettings);
        this.tracker = new je0(trackerInstance);
        ak1 repositoryFlagInstance = ak1.a(repositoryFlag);
        lm0 a1Module = component.a1;
        // These casts read back fields assigned just above, because the fields are declared as
        // Object.
        ak1 clientInfoInstance = (ak1) this.clientInfo;
        je0 trackerFactory = (je0) this.tracker;
        InstanceProvider httpProvider = (InstanceProvider) this.httpClient;
        li2 repositoryFactory = new li2(a1Module, clientInfoInstance, trackerFactory, httpProvider, repositoryFlagInstance, component.h, component.t, absentFactory);
        this.repository = new ap0(repositoryFactory);
        this.dispatcher = new ap0(SharedFactories.DEFAULT);
        cg dispatcherFactory = new cg(component.u, (InstanceProvider) this.dispatcher, 2);
        // store is built last, because its factory reads stateHolder, logger, clock, httpClient,
        // clientInfo, enabled and repository, along with a provider wrapping dispatcherFactory.
        this.store = new ap0(new kp(component.f, component.y, component.q4, component.r4, component.u, component.m4, (InstanceProvider) this.stateHolder, component.F2, (ak1) this.logger, (InstanceProvider) this.clock, component.t, component.I, (InstanceProvider) this.httpClient, (ak1) this.clientInfo, component.d, (ak1) this.enabled, (InstanceProvider) this.repository, new ap0(dispatcherFactory), component.k0));
    }

    /**
     * Assigns by position, not by parameter name. The second argument goes to logger, the fourth
     * to httpClient, the fifth to clientInfo, the sixth to enabled, the eighth to repository and
     * the tenth to store, so callers must pass values in field order.
     */
    public PurchaseCoordinator(Object stateHolder, Object httpClient, Object clock, Object clientInfo, Object enabled, Object repository, Object tracker, Object store, Object dispatcher, Object logger) {
        this.stateHolder = stateHolder;
        this.logger = httpClient;
        this.clock = clock;
        this.httpClient = clientInfo;
        this.clientInfo = enabled;
        this.enabled = repository;
        this.tracker = tracker;
        this.repository = store;
        this.dispatcher = dispatcher;
        this.store = logger;
    }

    @Override
    public g03 getPendingStore() {
        // Asks the store provider for its instance on every call and casts it to n13.
        return (n13) ((InstanceProvider) this.store).get();
    }

    @Override
    public rf1 getCustomerInfoStore() {
        // Asks the repository provider for its instance on every call.
        return (rf1) ((InstanceProvider) this.repository).get();
    }

    public void startPurchase(StoreTransaction storeTransaction, ProductDetailsData productDetails, PreferenceMap preferenceMap, boolean isRestore, String appUserId, InitiationSource storefront, boolean presentedOfferingContext, Function2 onError, Function2 onSuccess) {
        // A null transaction or initiation source throws here, before any work is done.
        storeTransaction.getClass();
        storefront.getClass();
        // ProductInfo is built from the transaction, the product details, the preference map and
        // the presented-offering flag.
        ProductInfo productInfo = ProductInfo.Companion.from(storeTransaction, productDetails, preferenceMap, presentedOfferingContext);
        // Two lambdas fill handlePurchase's callback slots. A ForwardingLambda holding the
        // transaction, source and onError fills the onSuccess slot. PurchaseErrorLambda, which
        // holds both callbacks and the user id, fills the onError slot.
        handlePurchase(appUserId, storeTransaction.purchaseToken, isRestore, productInfo, storefront, storeTransaction.purchaseState, new ForwardingLambda(this, storeTransaction, storefront, onError, 11), new PurchaseErrorLambda(this, storeTransaction, storefront, appUserId, onError, onSuccess));
    }

    public void handlePurchase(String appUserId, String purchaseToken, boolean isRestore, ProductInfo productInfo, InitiationSource storefront, PurchaseState purchaseState, Mapper onSuccess, ComposeLambda onError) {
        // The dispatcher field holds the transaction metadata cache, keyed by purchase token.
        TransactionMetadataCache cache = (TransactionMetadataCache) this.dispatcher;
        TransactionMetadata cached;
        boolean hasLocalMetadata;
        boolean isNewPurchase;
        ProductLookupResult lookup;
        ProductInfo resolvedInfo;
        // The cache check, product lookup and save all run under this coordinator's lock. This
        // means two calls for the same token on the same coordinator cannot both find no entry and
        // both save one.
        synchronized (this) {
            cached = cache.getMetadata(purchaseToken);
            hasLocalMetadata = false;
            // A new entry is saved only when nothing is cached and the source is PURCHASE. A
            // restore or any other source with no entry saves nothing.
            isNewPurchase = cached == null && storefront == InitiationSource.PURCHASE;
            // The repository is queried only when no cached entry exists, so lookup stays null
            // whenever cached is set.
            lookup = cached == null ? ((ProductRepository) this.repository).findProduct(productInfo.productIds, productInfo.subscriptionOptionId) : null;
            StoreProductDetails details = lookup != null ? lookup.details : null;
            OfferingContext offeringContext = details != null ? details.offeringContext : null;
            // Keeps the given offering context if it has one, and otherwise takes the context from
            // the product details, if any. For example, a null context given together with details
            // that carry one yields a copy carrying the details' context.
            resolvedInfo = productInfo.offeringContext != null || offeringContext == null ? productInfo : ProductInfo.withOfferingContext(productInfo, offeringContext);
            if (isNewPurchase) {
                PresentedOfferingInfo presentedInfo = lookup != null ? lookup.presentedInfo() : null;
                StoreContext storeContext = ((StoreContextHolder) this.stateHolder).storeContext;
                StoreProductDetails productDetails = lookup != null ? lookup.details : null;
                // Pricing is stored only when product details were found; otherwise the entry
                // holds null pricing.
                cache.saveMetadata(purchaseToken, new TransactionMetadata(purchaseToken, resolvedInfo, presentedInfo, storeContext, productDetails != null ? ProductPricing.Companion.from(productDetails.priceInfo, productDetails.periodInfo) : null));
            }
        }
        // Outside the lock, each piece prefers the cached entry and falls back to the fresh
        // lookup. The pieces are presented info, pricing, product info and store context.
        PresentedOfferingInfo presentedInfo = cached != null ? cached.presentedInfo : null;
        if (presentedInfo == null) {
            presentedInfo = lookup != null ? lookup.presentedInfo() : null;
        }
        ProductPricing pricing = cached != null ? cached.pricing : null;
        if (pricing == null) {
            StoreProductDetails details = lookup != null ? lookup.details : null;
            pricing = details != null ? ProductPricing.Companion.from(details.priceInfo, details.periodInfo) : null;
        }
        ProductInfo cachedInfo = cached != null ? cached.productInfo : null;
        if (cachedInfo != null) {
            resolvedInfo = cachedInfo;
        }
        StoreContext storeContext = cached != null ? cached.storeContext : null;
        // With no cached store context, the holder's current one is used, which is the same value
        // a new entry saved above.
        if (storeContext == null) {
            storeContext = ((StoreContextHolder) this.stateHolder).storeContext;
        }
        // A pending purchase is reported to onError as PaymentPendingError with SHOULD_NOT_CONSUME
        // and is never synced, although a new entry may already have been saved.
        if (purchaseState == PurchaseState.PENDING) {
            BillingResult billingResult = new BillingResult(PurchasesErrorCode.PaymentPendingError, null);
            RenderChecks.logError(billingResult);
            onError.invoke(billingResult, ConsumeBehavior.SHOULD_NOT_CONSUME, null);
            return;
        }
        // hasLocalMetadata is true when an entry was either found or just saved.
        if (cached != null || isNewPurchase) {
            hasLocalMetadata = true;
        }
        syncTransaction(appUserId, purchaseToken, isRestore, resolvedInfo, storefront, presentedInfo, pricing, storeContext, hasLocalMetadata, onSuccess, onError);
    }

    public void syncTransaction(String appUserId, String purchaseToken, boolean isRestore, ProductInfo productInfo, InitiationSource storefront, PresentedOfferingInfo presentedOfferingContext, ProductPricing pricing, StoreContext storeContext, boolean hasLocalMetadata, Mapper onSuccess, ComposeLambda onError) {
        // The enabled field holds a TaggedHolder2 whose third slot is the SyncLock.
        TaggedHolder2 taggedHolder2 = (TaggedHolder2) this.enabled;
        TransactionSyncAction syncAction = new TransactionSyncAction(this, purchaseToken, appUserId, isRestore, productInfo, storefront, presentedOfferingContext, pricing, storeContext, hasLocalMetadata, onSuccess, onError);
        // Locks the holder and then its SyncLock, and runs the task while both are held, so syncs
        // through the same holder run one at a time. Keep this lock order anywhere both locks are
        // taken.
        synchronized (taggedHolder2) {
            SyncLock lock = (SyncLock) taggedHolder2.third;
            // The TaskRunner receives the sync action, the holder and the user id.
            TaskRunner taskRunner = new TaskRunner(21, syncAction, taggedHolder2, appUserId);
            synchronized (lock) {
                taskRunner.invoke();
            }
        }
    }

    public static void dispatchResults(ArrayList requests, ConcurrentLinkedQueue outcomes, Mapper onError, Mapper onSuccess) {
        // Returns at once unless the outcome count equals the request count, so a call made before
        // every outcome has arrived does nothing.
        if (requests.size() != outcomes.size()) {
            return;
        }
        Iterator it = outcomes.iterator();
        int index = 0;
        while (it.hasNext()) {
            int nextIndex = index + 1;
            // Checks the index for overflow before it is used.
            if (index < 0) {
                Checks3.throwIndexOverflow();
                throw null;
            }
            SyncOutcome outcome = (SyncOutcome) it.next();
            // The first failure in queue order is sent to onError and ends the walk; later
            // outcomes are ignored.
            if (outcome instanceof FailedOutcome) {
                onError.invoke(((FailedOutcome) outcome).error);
                return;
            }
            // Only the last outcome's value reaches onSuccess, and only if no failure came before
            // it. For example, three successes produce one onSuccess call with the third value.
            if (index == outcomes.size() - 1) {
                outcome.getClass();
                onSuccess.invoke(((SuccessfulOutcome) outcome).value);
            }
            index = nextIndex;
        }
    }

    public void queryOfflineEntitlements(ConsumeBehavior shouldConsumePurchase, String appUserId, Mapper onSuccess, Function0 onError) {
        OfflineEntitlementsManager entitlements = (OfflineEntitlementsManager) this.tracker;
        // Offline entitlements are fetched only when the consume behaviour asks for them and the
        // manager is enabled; otherwise onError runs straight away.
        if (shouldConsumePurchase == ConsumeBehavior.SHOULD_USE_OFFLINE_ENTITLEMENTS_AND_NOT_CONSUME && entitlements.isEnabled()) {
            SwitchLambda switchLambda = new SwitchLambda(onError, 23);
            // onError is wrapped twice in SwitchLambda before being passed as the failure
            // callback, and Callback3 carries the user id and onSuccess.
            entitlements.fetchEntitlements(new Callback3(this, appUserId, onSuccess, 11), new SwitchLambda(switchLambda, 21), appUserId);
        } else {
            onError.invoke();
        }
    }

    public void syncUnsyncedPurchases(String appUserId, boolean isRestore, Set set, Function0 onSuccess, Mapper onError, Mapper invokable) {
        ConcurrentLinkedQueue outcomes = new ConcurrentLinkedQueue();
        TransactionMetadataCache cache = (TransactionMetadataCache) this.dispatcher;
        SharedPreferences preferences = cache.preferences;
        // Every key in the preferences is scanned, and only keys starting with the metadata prefix
        // are kept.
        Set<String> keySet = preferences.getAll().keySet();
        ArrayList<String> metadataKeys = new ArrayList<>();
        Iterator<String> it = keySet.iterator();
        while (true) {
            boolean hasNext = it.hasNext();
            if (!hasNext) {
                break;
            }
            String next = it.next();
            if (StringMatchers.startsWith(next, "local_transaction_metadata_", false)) {
                metadataKeys.add(next);
            }
        }
        ArrayList<TransactionMetadata> storedMetadata = new ArrayList<>();
        for (String entry : metadataKeys) {
            String string = preferences.getString(entry, null);
            // Keys whose stored string is null are skipped.
            if (string != null) {
                try {
                    storedMetadata.add((TransactionMetadata) cache.format.decode(string, (KSerializer) TransactionMetadata.Companion.serializer()));
                } catch (SerializationFailure e) {
                    Log.e("[Purchases] - ERROR", "Failed to deserialize transaction metadata for key: " + entry, e);
                    SharedPreferences.Editor editor = preferences.edit();
                    editor.getClass();
                    editor.remove(entry);
                    editor.apply();
                }
            }
        }
        ArrayList<TransactionMetadata> unsyncedMetadata = new ArrayList<>();
        Iterator<TransactionMetadata> it3 = storedMetadata.iterator();
        while (true) {
            boolean hasNext = it3.hasNext();
            if (!hasNext) {
                break;
            }
            TransactionMetadata metadata = it3.next();
            String token = metadata.purchaseToken;
            // Tokens in the given set count as already synced and are skipped.
            if (!set.contains(token)) {
                unsyncedMetadata.add(metadata);
            }
        }
        // When nothing is left to sync, onSuccess runs at once and no sync starts.
        if (unsyncedMetadata.isEmpty()) {
            onSuccess.invoke();
            return;
        }
        for (TransactionMetadata metadata : unsyncedMetadata) {
            // Each remaining entry is synced with source UNSYNCED_ACTIVE_PURCHASES and
            // hasLocalMetadata set to true. Both callbacks of every call share one outcome queue
            // and receive the full list of unsynced entries.
            syncTransaction(appUserId, metadata.purchaseToken, isRestore, metadata.productInfo, InitiationSource.UNSYNCED_ACTIVE_PURCHASES, metadata.presentedInfo, metadata.pricing, metadata.storeContext, true, new ResultCollectingLambda(outcomes, this, unsyncedMetadata, onError, invokable, 2), new SyncFailureLambda(outcomes, this, unsyncedMetadata, onError, invokable));
        }
    }
}

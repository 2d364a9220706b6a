/*
 * Builds an IdentityManager directly around the shared Purchases instance and a
 * PrefsProAccessStore, runs update, and reads the cached entry to see whether pro access was
 * granted. The manager's pro-change callback appends to a list, so tests can check which states it
 * reported; every other callback just returns Unit. After each test the customer info is set back
 * to unpaid and the update is rerun, so the next test starts free.
 */
package mivirio.cvbuilder.monetize;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import com.revenuecat.purchases.CustomerInfo;
import com.revenuecat.purchases.Purchases;

import java.util.ArrayList;
import java.util.List;

import kotlin.LazyKt;
import kotlin.Unit;
import kotlinx.coroutines.CoroutineScopeKt;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import mivirio.cvbuilder.Plus;
import unnamed.CacheEntry2;
import unnamed.IdentityManager;
import unnamed.PrefsProAccessStore;
import unnamed.UserIdSource;

/**
 * Pro access comes only from the store's "plus" entitlement; a free user stays without it.
 */
@RunWith(RobolectricTestRunner.class)
public class ProAccessTest {

    /**
     * Holds every value the manager passed to its pro-change callback, in order.
     */
    private final List<Boolean> proChanges = new ArrayList<>();
    private PrefsProAccessStore store;
    private Purchases purchases;
    private IdentityManager identity;
    /**
     * The customer info the Purchases instance held at setup, kept so it can be put back after
     * each test.
     */
    private CustomerInfo unpaid;

    @Before
    public void setUp() {
        Context app = RuntimeEnvironment.getApplication();
        // Mode 0 is Context.MODE_PRIVATE.
        store = new PrefsProAccessStore(app.getSharedPreferences("revenuecat_access", 0));
        purchases = Purchases.getSharedInstance();
        unpaid = purchases.getCustomerInfo();
        // The user-id source returns null; MainScope runs the manager's coroutines on the main
        // looper, which refresh idles.
        identity = new IdentityManager(purchases, CoroutineScopeKt.MainScope(),
                LazyKt.lazyOf((UserIdSource) () -> null), store,
                () -> false, () -> true, () -> Unit.INSTANCE, info -> Unit.INSTANCE,
                loading -> Unit.INSTANCE,
                isPro -> {
                    proChanges.add(isPro);
                    return Unit.INSTANCE;
                },
                (scope, error, throwable) -> Unit.INSTANCE, null);
    }

    /** The store stand-in is the one the app configured for the whole run: the user is unpaid again after. */
    @After
    public void restoreCustomer() throws InterruptedException {
        purchases.setCustomerInfo(unpaid);
        // Fifty update rounds with 20 ms pauses give about a second for the unpaid state to reach
        // the store.
        for (int i = 0; i < 50; i++) {
            refresh();
            Thread.sleep(20);
        }
    }

    private CacheEntry2 refresh() {
        // Idling lets the work update started on the main looper finish before the store is read
        // under the key the manager now uses.
        identity.update();
        shadowOf(Looper.getMainLooper()).idle();
        return store.load(identity.currentCacheKey());
    }

    @Test
    public void freeUserGetsNoProAccess() {
        CacheEntry2 entry = refresh();

        assertFalse(entry.hasProAccess);
        // Beyond the stored entry lacking access, the callback must never have reported access.
        assertFalse(proChanges.contains(true));
    }

    @Test
    public void purchaseOpensProAccess() {
        // Plus.paid() gives the customer the plus entitlement, so the update that follows must
        // store access.
        Plus.paid();

        CacheEntry2 entry = refresh();

        assertTrue(entry.hasProAccess);
        assertNull(entry.expiresAtMillis);
        // Exactly one change, to true, must be reported, with no false before it.
        assertEquals(List.of(true), proChanges);
    }
}

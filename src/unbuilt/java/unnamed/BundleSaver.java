/*
 * Produces a Bundle of saved state on each call to a(), casting source to the type that kind
 * selects. The navigation case merges restored and live navigator state, then writes the back
 * stack, the destination-to-back-stack-id map, saved back stack states and the deep link flag; it
 * creates the result bundle only once a section has something to write and returns Bundle.EMPTY
 * otherwise. The default case writes a saved-state holder's flow values and nested provider
 * results into its value map before turning that map into pairs.
 */
package unnamed;

import android.os.Bundle;

import androidx.navigation.fragment.NavHostFragment;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

/**
 * Saved-state provider whose {@code kind} selects the source: 0 navigation controller,
 * 1 nav host fragment, 2 consent flow flags, otherwise a saved-state handle.
 */
public final class BundleSaver implements ki9 {
    /**
     * Chooses the branch in a(); any value other than 0, 1 or 2 takes the default branch.
     */
    public final int kind;
    /**
     * Cast in a() to the type that kind requires, so a mismatch fails there with a
     * ClassCastException rather than at construction.
     */
    public final Object source;

    public BundleSaver(Object obj, int i) {
        this.kind = i;
        this.source = obj;
    }

    @Override
    public final Bundle a() {
            int i = this.kind;
            switch (i) {
            case 0:
                {
                    rz6 controller = (l07) this.source;
                    NavHostFragment.Companion companion = NavHostFragment.Companion;
                    // All back stack data is read from controller.b, while the deep link flag
                    // comes from controller.e.
                    uz6 impl = controller.b;
                    LinkedHashMap backStackStates = impl.l;
                    s60 backQueue = impl.f;
                    LinkedHashMap backStackMap = impl.k;
                    // Stays null until a section has content, so an idle controller returns
                    // Bundle.EMPTY instead of a bundle of empty lists.
                    Bundle state = null;
                    ArrayList navigatorNames = new ArrayList();
                    Bundle navigatorState = ze5.k(new tn7[0]);
                    Bundle restoredNavigatorState = impl.d;
                    // Names from the restored navigator state are kept first, so a restored entry
                    // with no live counterpart is still carried forward; only names passing r77.m
                    // are copied, and a listed name whose bundle is missing ends the call with an
                    // exception.
                    if (restoredNavigatorState != null && restoredNavigatorState.containsKey("android-support-nav:controller:navigatorState:names")) {
                        ArrayList<String> stringArrayList = restoredNavigatorState.getStringArrayList("android-support-nav:controller:navigatorState:names");
                        if (stringArrayList == null) {
                            c87.u("android-support-nav:controller:navigatorState:names");
                            throw null;
                        }
                        for (String name : stringArrayList) {
                            if (r77.m(name, restoredNavigatorState)) {
                                Bundle savedNavigator = restoredNavigatorState.getBundle(name);
                                if (savedNavigator == null) {
                                    c87.u(name);
                                    throw null;
                                }
                                navigatorNames.add(name);
                                navigatorState.putBundle(name, savedNavigator);
                            }
                        }
                    }
                    // Live navigators come second and replace a restored bundle of the same name
                    // without adding the name twice, while one whose h() returns null writes
                    // nothing. For restored names [A, B] and a live A, the list stays [A, B] with
                    // A's new bundle.
                    for (Map.Entry entry : (Set<Map.Entry>) lj6.o0(impl.r.a).entrySet()) {
                        String name = (String) entry.getKey();
                        Bundle savedNavigator = ((h27) entry.getValue()).h();
                        if (savedNavigator != null) {
                            if (!navigatorNames.contains(name)) {
                                navigatorNames.add(name);
                            }
                            name.getClass();
                            navigatorState.putBundle(name, savedNavigator);
                        }
                    }
                    // The name list and navigator bundles are written only when at least one name
                    // was collected.
                    if (!navigatorNames.isEmpty()) {
                        state = ze5.k(new tn7[0]);
                        navigatorState.putStringArrayList("android-support-nav:controller:navigatorState:names", c97.x(navigatorNames));
                        state.putBundle("android-support-nav:controller:navigatorState", navigatorState);
                    }
                    // Each entry becomes a bundle of id, destination id, arguments and saved
                    // state; null arguments are replaced by the bundle ze5.k returns, so the
                    // arguments key is always present.
                    if (!backQueue.isEmpty()) {
                        if (state == null) {
                            state = ze5.k(new tn7[0]);
                        }
                        ArrayList entryBundles = new ArrayList();
                        for (iz6 backStackEntry : (Iterable<iz6>) backQueue) {
                            backStackEntry.getClass();
                            lz6 entryState = new lz6(backStackEntry, backStackEntry.b.b.a);
                            Bundle entryBundle = ze5.k(new tn7[0]);
                            entryBundle.putString("nav-entry-state:id", entryState.a);
                            entryBundle.putInt("nav-entry-state:destination-id", entryState.b);
                            Bundle args = entryState.c;
                            if (args == null) {
                                args = ze5.k(new tn7[0]);
                            }
                            entryBundle.putBundle("nav-entry-state:args", args);
                            entryBundle.putBundle("nav-entry-state:saved-state", entryState.d);
                            entryBundles.add(entryBundle);
                        }
                        state.putParcelableArrayList("android-support-nav:controller:backStack", c97.x(entryBundles));
                    } else if (impl.e != null) {
                        if (state == null) {
                            state = ze5.k(new tn7[0]);
                        }
                        Bundle[] backStackToRestore = impl.e;
                        backStackToRestore.getClass();
                        state.putParcelableArrayList("android-support-nav:controller:backStack", c97.x((Collection) x70.J0(backStackToRestore)));
                    }
                    if (!backStackMap.isEmpty()) {
                        if (state == null) {
                            state = ze5.k(new tn7[0]);
                        }
                        // Destination ids and back stack ids go into two lists at matching
                        // indexes, and a null id becomes an empty string so both keep the same
                        // length. For {5 to "x", 7 to null} this writes [5, 7] and ["x", ""].
                        int[] destinationIds = new int[backStackMap.size()];
                        ArrayList backStackIds = new ArrayList();
                        int index = 0;
                        for (Map.Entry entry : (Set<Map.Entry>) backStackMap.entrySet()) {
                            int destinationId = ((Number) entry.getKey()).intValue();
                            String backStackId = (String) entry.getValue();
                            int next = index + 1;
                            destinationIds[index] = destinationId;
                            if (backStackId == null) {
                                backStackId = "";
                            }
                            backStackIds.add(backStackId);
                            index = next;
                        }
                        state.putIntArray("android-support-nav:controller:backStackDestIds", destinationIds);
                        state.putStringArrayList("android-support-nav:controller:backStackIds", c97.x(backStackIds));
                    }
                    // Each saved stack gets its own list under the key prefix followed by its id,
                    // and the ids are listed as well so a reader can find those keys.
                    if (!backStackStates.isEmpty()) {
                        if (state == null) {
                            state = ze5.k(new tn7[0]);
                        }
                        ArrayList stateIds = new ArrayList();
                        for (Map.Entry entry : (Set<Map.Entry>) backStackStates.entrySet()) {
                            String stateId = (String) entry.getKey();
                            s60 savedEntries = (s60) entry.getValue();
                            stateIds.add(stateId);
                            ArrayList savedEntryBundles = new ArrayList();
                            for (jz6 savedEntry : (AbstractList<jz6>) savedEntries) {
                                lz6 entryState = savedEntry.a;
                                Bundle entryBundle = ze5.k(new tn7[0]);
                                entryBundle.putString("nav-entry-state:id", entryState.a);
                                entryBundle.putInt("nav-entry-state:destination-id", entryState.b);
                                Bundle args = entryState.c;
                                if (args == null) {
                                    args = ze5.k(new tn7[0]);
                                }
                                entryBundle.putBundle("nav-entry-state:args", args);
                                entryBundle.putBundle("nav-entry-state:saved-state", entryState.d);
                                savedEntryBundles.add(entryBundle);
                            }
                            state.putParcelableArrayList("android-support-nav:controller:backStackStates:" + stateId, c97.x(savedEntryBundles));
                        }
                        state.putStringArrayList("android-support-nav:controller:backStackStates", c97.x(stateIds));
                    }
                    // Written only when true, so false leaves no key at all.
                    if (controller.e) {
                        if (state == null) {
                            state = ze5.k(new tn7[0]);
                        }
                        state.putBoolean("android-support-nav:controller:deepLinkHandled", controller.e);
                    }
                    if (state == null) {
                        state = Bundle.EMPTY;
                        state.getClass();
                    }
                    return state;
                }
            case 1:
                {
                    NavHostFragment navHostFragment = (NavHostFragment) this.source;
                    Bundle bundle;
                    // A graph id of 0 is treated as none, so nothing is saved and Bundle.EMPTY
                    // comes back.
                    if (navHostFragment.graphId != 0) {
                        bundle = ze5.k(new tn7[0]);
                        bundle.putInt("android-support-nav:fragment:graphId", navHostFragment.graphId);
                    } else {
                        bundle = Bundle.EMPTY;
                        bundle.getClass();
                    }
                    return bundle;
                }
            case 2:
                {
                    MainFlow mainFlow = (MainFlow) this.source;
                    // Both consent flags are always written, false included, into a new bundle.
                    Bundle bundle = new Bundle();
                    bundle.putBoolean("onboarding_ad_consent_required", mainFlow.adConsentRequired);
                    bundle.putBoolean("consent_recovery_started", mainFlow.consentRecoveryStarted);
                    return bundle;
                }
            default:
                {
                    a76 savedState = (a76) this.source;
                    // Copy current flow values and provider results into the regular values first.
                    for (Map.Entry entry : (Set<Map.Entry>) lj6.o0((LinkedHashMap) savedState.e).entrySet()) {
                        String key = (String) entry.getKey();
                        savedState.o(((sea) (cx6) entry.getValue()).getValue(), key);
                    }
                    // Nested ki9 providers, which may themselves be BundleSavers, run after the
                    // flows, and each result is stored under its key through o.
                    for (Map.Entry entry : (Set<Map.Entry>) lj6.o0((LinkedHashMap) savedState.c_2).entrySet()) {
                        String key = (String) entry.getKey();
                        savedState.o(((ki9) entry.getValue()).a(), key);
                    }
                    // Entries become key-value pairs in the map's insertion order; an empty map
                    // yields zero pairs, so ze5.k receives an empty array.
                    LinkedHashMap values = (LinkedHashMap) savedState.b;
                    tn7[] pairs;
                    if (values.isEmpty()) {
                        pairs = new tn7[0];
                    } else {
                        ArrayList pairList = new ArrayList(values.size());
                        for (Map.Entry entry : (Set<Map.Entry>) values.entrySet()) {
                            pairList.add(new tn7((String) entry.getKey(), entry.getValue()));
                        }
                        pairs = (tn7[]) pairList.toArray(new tn7[0]);
                    }
                    return ze5.k(Arrays.copyOf(pairs, pairs.length));
                }
        }
    }
}

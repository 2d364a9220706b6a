/*
 * A single NoArgFunction class whose index chooses what invoke returns, so each index acts as a
 * separate factory. Indices 0 to 5 build resource ID arrays, and many middle indices fetch
 * services or state from ServiceLocator. Indices 15 and 17 throw for absent composition locals.
 * The rest construct helpers such as codecs, a main-thread Handler or a scope. Cases that use new
 * produce a fresh object on every call, while the ServiceLocator cases return what the locator
 * supplies.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

import mivirio.cvbuilder.MyApplication;
import mivirio.cvbuilder.R;
import mivirio.cvbuilder.ServiceLocator;
import mivirio.cvbuilder.ui.launcher.LauncherActivity;

public final class ValueFactory implements NoArgFunction {
    public final int index;

    public ValueFactory(int index) {
        this.index = index;
    }

    @Override
    public final Object invoke() {
        switch (this.index) {
            case 0:
                // Each array lists six keys in a fixed order for education entry 3: institution,
                // qualification, grade, description, start date and end date. Indices 1 to 5
                // repeat the pattern for entries 4 to 8.
                return new int[]{R.string.edu3_key_institution, R.string.edu3_key_qualification, R.string.edu3_key_grade, R.string.edu3_key_description, R.string.edu3_key_start_date, R.string.edu3_key_end_date};
            case 1:
                return new int[]{R.string.edu4_key_institution, R.string.edu4_key_qualification, R.string.edu4_key_grade, R.string.edu4_key_description, R.string.edu4_key_start_date, R.string.edu4_key_end_date};
            case 2:
                return new int[]{R.string.edu5_key_institution, R.string.edu5_key_qualification, R.string.edu5_key_grade, R.string.edu5_key_description, R.string.edu5_key_start_date, R.string.edu5_key_end_date};
            case 3:
                return new int[]{R.string.edu6_key_institution, R.string.edu6_key_qualification, R.string.edu6_key_grade, R.string.edu6_key_description, R.string.edu6_key_start_date, R.string.edu6_key_end_date};
            case 4:
                return new int[]{R.string.edu7_key_institution, R.string.edu7_key_qualification, R.string.edu7_key_grade, R.string.edu7_key_description, R.string.edu7_key_start_date, R.string.edu7_key_end_date};
            case 5:
                return new int[]{R.string.edu8_key_institution, R.string.edu8_key_qualification, R.string.edu8_key_grade, R.string.edu8_key_description, R.string.edu8_key_start_date, R.string.edu8_key_end_date};
            case 6:
                int i = LauncherActivity.stability;
                ServiceLocator locator = ServiceLocator.INSTANCE;
                SettingsStore settingsStore = ServiceLocator.settingsStore();
                CvRepository cvRepository = ServiceLocator.cvRepository();
                PurchaseManager purchaseManager = ServiceLocator.purchaseManager();
                // Bundles three services fetched from ServiceLocator into a new
                // LauncherDependencies on each call.
                return new LauncherDependencies(settingsStore, cvRepository, purchaseManager);
            case 7:
                int i2 = LauncherActivity.stability;
                // Reads the locator's userState field directly rather than through a method; index
                // 8 does the same for appState.
                return ServiceLocator.userState;
            case 8:
                int i3 = LauncherActivity.stability;
                return ServiceLocator.appState;
            case 9:
                int i4 = LauncherActivity.stability;
                ServiceLocator locator2 = ServiceLocator.INSTANCE;
                return ServiceLocator.analytics();
            case 10:
                int i5 = LauncherActivity.stability;
                ServiceLocator locator3 = ServiceLocator.INSTANCE;
                return ServiceLocator.adsManager();
            case 11:
                int i6 = LauncherActivity.stability;
                ServiceLocator locator4 = ServiceLocator.INSTANCE;
                return ServiceLocator.consentManager();
            case 12:
                int i7 = LauncherActivity.stability;
                ServiceLocator locator5 = ServiceLocator.INSTANCE;
                return ServiceLocator.remoteConfig();
            case 13:
                return new DeferredValue(3);
            case 14:
                ServiceLocator locator6 = ServiceLocator.INSTANCE;
                return ServiceLocator.database();
            case 15:
                // Throws IllegalStateException naming the missing LocalLifecycleOwner; index 17
                // does the same for LocalSavedStateRegistryOwner.
                throw new IllegalStateException("CompositionLocal LocalLifecycleOwner not present");
            case 16:
                LocalKey localKey = LifecycleLocals.LOCAL_OWNER;
                // Returns the shared FallbackValues.DEFAULT rather than a new object.
                return FallbackValues.DEFAULT;
            case 17:
                throw new IllegalStateException("CompositionLocal LocalSavedStateRegistryOwner not present");
            case 18:
                MyApplication.Companion companion = MyApplication.Companion;
                ServiceLocator locator7 = ServiceLocator.INSTANCE;
                // Indices 18 to 20 repeat the lookups of indices 10, 12 and 7.
                return ServiceLocator.adsManager();
            case 19:
                MyApplication.Companion companion2 = MyApplication.Companion;
                ServiceLocator locator8 = ServiceLocator.INSTANCE;
                return ServiceLocator.remoteConfig();
            case 20:
                MyApplication.Companion companion3 = MyApplication.Companion;
                return ServiceLocator.userState;
            case 21:
                MyApplication.Companion companion4 = MyApplication.Companion;
                DeferredAction deferredAction = new DeferredAction(25);
                // Wraps a fresh DeferredAction in a LazyHolder, giving a new pair on each call.
                return new LazyHolder(deferredAction);
            case 22:
                ManagedScope scope = ScopeFactory.create(DispatcherSet.DEFAULT);
                // ScopeFactory.cancel is applied to the new scope before the scope is returned to
                // the caller.
                ScopeFactory.cancel(scope, null);
                return scope;
            case 23:
                return new StateHolder();
            case 24:
                Looper mainLooper = Looper.getMainLooper();
                // A Handler bound to the main looper, so work posted to it runs on the main
                // thread.
                return new Handler(mainLooper);
            case 25:
                TextCodec textCodec = TextCodec.INSTANCE;
                // Indices 25 and 26 build identical list codecs over TextCodec; index 27 builds a
                // MapCodec from TextCodec and ElementCodec.
                return new ListCodec(textCodec);
            case 26:
                TextCodec textCodec2 = TextCodec.INSTANCE;
                return new ListCodec(textCodec2);
            case 27:
                TextCodec textCodec3 = TextCodec.INSTANCE;
                ElementCodec elementCodec = ElementCodec.INSTANCE;
                return new MapCodec(textCodec3, elementCodec);
            case 28:
                // Index 28 and any unlisted index both return the current value of
                // SharedInstances.current.
                return SharedInstances.current.get();
            default:
                return SharedInstances.current.get();
        }
    }
}

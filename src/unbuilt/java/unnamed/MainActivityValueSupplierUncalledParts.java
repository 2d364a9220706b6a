// Moved out of the build (s3a): MainActivityValueSupplier's variants that nothing constructs (only 4, the
// sign-in providers of MainActivity, and 7, MyApplication's lifecycle tracker owner, are made) and that were
// written against other versions' AppServices states, Compose motion schemes and holder classes; the default
// branch with them. Verbatim; the built variants stay in src/main/java/unnamed/MainActivityValueSupplier.java.
package unnamed;

import androidx.compose.runtime.SnapshotStateKt;
import android.graphics.PathMeasure;
import mivirio.cvbuilder.AppServices;

final class MainActivityValueSupplierUncalledParts {
    /**
     * Maps a variant number to the object that variant supplies and builds a new object only in
     * the branches that call a constructor. Any number without its own case goes to the default
     * branch, so it gets the same primaryState result as variant 0, and the same holds for
     * negative numbers.
     */
    final Object invoke(int variant) {
        switch (variant) {
            case 0: {
                AppServices services = AppServices.INSTANCE;
                return AppServices.primaryState();
            }
            // Variants 1, 15 and 20 all return the sharedState accessor result, so callers using
            // any of the three get the same value.
            case 1: {
                AppServices services = AppServices.INSTANCE;
                return AppServices.sharedState();
            }
            case 2: {
                return unit;
            }
            case 3: {
                AppServices services = AppServices.INSTANCE;
                return AppServices.configState();
            }
            case 6:
                return MotionSchemeHolder.INSTANCE.standard$material3();
            case 8: {
                AppServices services = AppServices.INSTANCE;
                return AppServices.applicationState();
            }
            case 9:
                return new DefaultModel();
            case 10: {
                // The builder and the initializer are created for this call, and the model class
                // is registered before build is called, so each call to variant 10 returns a
                // separate factory with that single registration.
                FactoryBuilder builder = new FactoryBuilder(16);
                InitializerFunction initializer = new InitializerFunction(16);
                builder.register(kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(RegisteredModel.class), initializer);
                return builder.build();
            }
            // Variants 13 and 25 both return the primaryHolder field, and 14 and 26 both return
            // secondaryHolder, so each pair hands out the same object.
            case 13: {
                return AppServices.primaryHolder;
            }
            case 14: {
                return AppServices.secondaryHolder;
            }
            case 15: {
                AppServices services = AppServices.INSTANCE;
                return AppServices.sharedState();
            }
            // Variants 16 to 19 each wrap a different singleton choice in a new ChoiceHolder, so
            // every call gives a distinct holder around a shared choice.
            case 16: {
                FirstChoice choice = FirstChoice.INSTANCE;
                return new ChoiceHolder(choice);
            }
            case 17: {
                SecondChoice choice = SecondChoice.INSTANCE;
                return new ChoiceHolder(choice);
            }
            case 18: {
                ThirdChoice choice = ThirdChoice.INSTANCE;
                return new ChoiceHolder(choice);
            }
            case 19: {
                FourthChoice choice = FourthChoice.INSTANCE;
                return new ChoiceHolder(choice);
            }
            case 20: {
                AppServices services = AppServices.INSTANCE;
                return AppServices.sharedState();
            }
            case 21: {
                // A new PathMeasure is created on every call, so two wrappers never share
                // measuring state.
                PathMeasure measure = new PathMeasure();
                return new PathMeasureWrapper(measure);
            }
            case 23: {
                return DispatcherSource.fallback;
            }
            case 25:
                return AppServices.primaryHolder;
            case 26:
                return AppServices.secondaryHolder;
            case 27: {
                AppServices services = AppServices.INSTANCE;
                return AppServices.secondaryState();
            }
            case 28: {
                Object shared = ServiceContainer.sharedInstance;
                // The same StateStore instance goes both into the config and into the adapter, so
                // both see one store. The box, callback and container are also new on each call.
                StateStore store = new StateStore();
                ValueBox box = new ValueBox();
                StoreCallback callback = new StoreCallback(19);
                StoreAdapter adapter = new StoreAdapter(store);
                ServiceConfig config = new ServiceConfig(store, box, callback, adapter);
                return new ServiceContainer(config);
            }
            default: {
                AppServices services = AppServices.INSTANCE;
                return AppServices.primaryState();
            }
        }
    }
}

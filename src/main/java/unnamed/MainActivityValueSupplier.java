package unnamed;

import androidx.compose.runtime.SnapshotStateKt;

import com.firebase.ui.auth.AuthUI;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import android.graphics.PathMeasure;
import android.os.Bundle;

import java.util.ArrayList;

import mivirio.cvbuilder.AppServices;
import mivirio.cvbuilder.MainActivity;
import mivirio.cvbuilder.MyApplication;
import mivirio.cvbuilder.ui.onboarding.OnboardAiAssistantActivity;

public final class MainActivityValueSupplier implements Function0 {

    public final int variant;

    public MainActivityValueSupplier(int variant) {
        this.variant = variant;
    }

    public MainActivityValueSupplier(MainActivity mainActivity) {
        this.variant = 4;
    }

    // The unused static reads below only make sure the owning classes are initialized.
    @Override
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        ArrayList list = null;
        switch (variant) {
            case 0: {
                AppServices services = AppServices.INSTANCE;
                return AppServices.primaryState();
            }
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
            case 4: {
                AuthUI.IdpConfig baseConfig = new AuthUI.IdpConfig.GoogleBuilder().build();
                Bundle bundle = new Bundle();
                if (!AuthUI.SUPPORTED_PROVIDERS.contains("password")
                        && !AuthUI.SUPPORTED_OAUTH_PROVIDERS.contains("password")) {
                    throw new IllegalArgumentException("Unknown provider: ".concat("password"));
                } else {
                    list = kotlin.collections.CollectionsKt.arrayListOf(new AuthUI.IdpConfig[]{baseConfig, new AuthUI.IdpConfig("password", bundle)});
                }
                return list;
            }
            case 5:
                return Boolean.FALSE;
            case 6:
                return MotionSchemeHolder.INSTANCE.standard$material3();
            case 7:
                return unit;
            case 8: {
                AppServices services = AppServices.INSTANCE;
                return AppServices.applicationState();
            }
            case 9:
                return new DefaultModel();
            case 10: {
                FactoryBuilder builder = new FactoryBuilder(16);
                InitializerFunction initializer = new InitializerFunction(16);
                builder.register(kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(RegisteredModel.class), initializer);
                return builder.build();
            }
            case 11:
                return SnapshotStateKt.mutableStateOf(Boolean.FALSE);
            case 12:
                return SnapshotStateKt.mutableStateOf(Boolean.FALSE);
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
                PathMeasure measure = new PathMeasure();
                return new PathMeasureWrapper(measure);
            }
            case 22:
                return null;
            case 23: {
                return DispatcherSource.fallback;
            }
            case 24:
                return null;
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

/*
 * Hosts the onboarding flow as Compose content backed by three view models, each created lazily
 * through ViewModelLazy with producers bound to this activity. It also runs the notification
 * permission step. requestNotificationPermission either asks the system, on API 33 and above, or
 * treats the step as granted. handleNotificationPermission hands a known result to the onboarding
 * view model and then completes the step. onCreate starts the credential provider, sets the
 * content and launches a coroutine in the lifecycle scope.
 */
package mivirio.cvbuilder.ui.segmentation;

import android.os.Build;
import android.os.Bundle;

import androidx.activity.ComponentActivity;
import androidx.activity.EdgeToEdge;
import androidx.activity.SystemBarStyle;
import androidx.activity.compose.ComponentActivityKt;
import androidx.activity.result.ActivityResultLauncher;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.lifecycle.ViewModelLazy;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Reflection;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import mivirio.cvbuilder.AppServices;
import mivirio.cvbuilder.MyApplication;

import unnamed.ActionDispatcher3;
import unnamed.ComposeLambda;
import unnamed.DispatchTask3;
import unnamed.OnboardLaunchLambda;
import unnamed.PermissionRequestContract;
import unnamed.PermissionResult;
import unnamed.PermissionResultCallback;
import unnamed.SegChooseTemplateViewModel;
import unnamed.OnboardViewModel;
import unnamed.SegResumeImportViewModel;
import unnamed.ViewModelProducer;

public final class SegOnboardActivity extends ComponentActivity {
    public static final int DEFAULT_VALUE;

    public final ViewModelLazy onboardingViewModel;

    public final ViewModelLazy permissionViewModel;

    public final ViewModelLazy segmentationViewModel;

    public final Lazy welcomeFlag;

    public final ActivityResultLauncher permissionLauncher;

    static {
        DEFAULT_VALUE = 0;
    }

    public SegOnboardActivity() {
        // ViewModelLazy takes the class and then the store, factory and extras producers, so
        // onboardingFactory is the factory producer; no view model exists until getValue.
        ViewModelProducer onboardingFactory = new ViewModelProducer(this, 0);
        this.onboardingViewModel = new ViewModelLazy(
                Reflection.getOrCreateKotlinClass(OnboardViewModel.class), new ViewModelProducer(this, 1), onboardingFactory, new ViewModelProducer(this, 2)
        );
        ViewModelProducer permissionFactory = new ViewModelProducer(this, 3);
        this.permissionViewModel = new ViewModelLazy(
                Reflection.getOrCreateKotlinClass(SegResumeImportViewModel.class), new ViewModelProducer(this, 4), permissionFactory, new ViewModelProducer(this, 5)
        );
        ViewModelProducer segmentationFactory = new ViewModelProducer(this, 6);
        this.segmentationViewModel = new ViewModelLazy(
                Reflection.getOrCreateKotlinClass(SegChooseTemplateViewModel.class), new ViewModelProducer(this, 7), segmentationFactory, new ViewModelProducer(this, 8)
        );
        this.welcomeFlag = LazyKt.lazy(new DispatchTask3(this, 21));
        // Registered in the constructor because the Activity Result API requires registration
        // before the activity is started; results of PermissionRequestContract go to
        // PermissionResultCallback.
        this.permissionLauncher = this.registerForActivityResult(
                new PermissionRequestContract(), new PermissionResultCallback(this)
        );
    }

    /**
     * ViewModelLazy caches the instance, so every call after the first returns the same view
     * model.
     */
    public final OnboardViewModel getOnboardingViewModel() {
        return (OnboardViewModel) this.onboardingViewModel.getValue();
    }

    public final void handleNotificationPermission(PermissionResult permission) {
        OnboardViewModel onboardingViewModel = this.getOnboardingViewModel();
        // The view model is fetched once before the lambda, so the lambda works on that same
        // instance.
        kotlin.jvm.functions.Function1<Boolean, kotlin.Unit> onResult = result -> {
            onboardingViewModel.onNotificationPermissionResult(result);
            return kotlin.Unit.INSTANCE;
        };
        ActionDispatcher3 completeStep = new ActionDispatcher3(0, this, SegOnboardActivity.class, "completeNotificationPermissionStep",
                "completeNotificationPermissionStep()V", 0, 5);
        Boolean granted = permission.value;
        // A result with no value does nothing. Otherwise the granted flag goes to the view model
        // first, and only then is the step completed through the reference to
        // completeNotificationPermissionStep.
        if (granted != null) {
            onResult.invoke(granted);
            completeStep.invoke();
        }
    }

    /**
     * The screen's "allow notifications" action. Below API 33 there is no runtime permission, so
     * the step counts as granted.
     */
    public final void requestNotificationPermission() {
        if (Build.VERSION.SDK_INT >= 33) {
            // The user's answer arrives later through the launcher's callback, not within this
            // call.
            this.permissionLauncher.launch(new String[]{"android.permission.POST_NOTIFICATIONS"});
        } else {
            this.handleNotificationPermission(PermissionResult.GRANTED);
        }
    }

    /**
     * The screen's back action on its first step: leaves onboarding.
     */
    public final void backToPreviousActivity() {
        this.finish();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppServices services = AppServices.INSTANCE;
        // Started on the application's appScope rather than this activity's lifecycle scope,
        // before any content is set.
        AppServices.getCredentialProvider().start(((MyApplication) getApplication()).appScope);
        SystemBarStyle.Companion barStyle = SystemBarStyle.Companion;
        EdgeToEdge.enable(this, barStyle.dark(0), barStyle.dark(0));
        ComponentActivityKt.setContent(this, null, new ComposableLambdaImpl(1778621661, true, new ComposeLambda(this, 5)));
        // Launched in lifecycleScope after setContent, so the coroutine is cancelled when the
        // activity is destroyed.
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new OnboardLaunchLambda(this, 2));
    }
}

package mivirio.cvbuilder.ui.segmentation;

import android.os.Bundle;

import mivirio.cvbuilder.AppServices;

import unnamed.ActionDispatcher3;
import unnamed.ActivityHelper;
import unnamed.BaseActivity;
import unnamed.BoundMethodReference;
import unnamed.Checks;
import unnamed.ComposableLambdaHolder;
import unnamed.ComposeActivityHelper;
import unnamed.ComposeContentLambda;
import unnamed.CoroutineResults;
import unnamed.DispatchTask3;
import unnamed.EdgeToEdgeHelper;
import unnamed.Lazy;
import unnamed.OnboardLaunchLambda;
import unnamed.Options;
import unnamed.PermissionRequestContract;
import unnamed.PermissionResult;
import unnamed.PermissionResultCallback;
import unnamed.ResultLauncher;
import unnamed.SegChooseTemplateViewModel;
import unnamed.SegOnboardViewModel;
import unnamed.SegResumeImportViewModel;
import unnamed.StatusBarSpec;
import unnamed.SystemBars;
import unnamed.ViewModelProducer;

/**
 * Onboarding screen that holds three view models, each with its own factory and producers.
 */
public final class SegOnboardActivity extends BaseActivity {
    public static final int DEFAULT_VALUE;

    public final Options onboardingViewModel;

    public final Options permissionViewModel;

    public final Options segmentationViewModel;

    public final Lazy welcomeFlag;

    public final ResultLauncher permissionLauncher;

    static {
        DEFAULT_VALUE = 0;
    }

    public SegOnboardActivity() {
        ViewModelProducer onboardingFactory = new ViewModelProducer(this, 0);
        this.onboardingViewModel = new Options(
                Checks.kotlinClass(SegOnboardViewModel.class), new ViewModelProducer(this, 1), onboardingFactory, new ViewModelProducer(this, 2)
        );
        ViewModelProducer permissionFactory = new ViewModelProducer(this, 3);
        this.permissionViewModel = new Options(
                Checks.kotlinClass(SegResumeImportViewModel.class), new ViewModelProducer(this, 4), permissionFactory, new ViewModelProducer(this, 5)
        );
        ViewModelProducer segmentationFactory = new ViewModelProducer(this, 6);
        this.segmentationViewModel = new Options(
                Checks.kotlinClass(SegChooseTemplateViewModel.class), new ViewModelProducer(this, 7), segmentationFactory, new ViewModelProducer(this, 8)
        );
        this.welcomeFlag = new Lazy(new DispatchTask3(this, 21));
        // Result launchers must be registered before the activity reaches STARTED. Registering in
        // the constructor meets that.
        this.permissionLauncher = this.registerForActivityResult(
                new PermissionRequestContract(), new PermissionResultCallback(this)
        );
    }

    public final SegOnboardViewModel getOnboardingViewModel() {
        return (SegOnboardViewModel) this.onboardingViewModel.getValue();
    }

    /**
     * A null grant means no answer arrived. Then neither the view model is told nor the step
     * completed.
     */
    public final void handleNotificationPermission(PermissionResult permission) {
        BoundMethodReference onResult = new BoundMethodReference(1, this.getOnboardingViewModel(), SegOnboardViewModel.class, "onNotificationPermissionResult", "onNotificationPermissionResult(Z)V", 0,
                12);
        ActionDispatcher3 completeStep = new ActionDispatcher3(0, this, SegOnboardActivity.class, "completeNotificationPermissionStep",
                "completeNotificationPermissionStep()V", 0, 5);
        Boolean granted = permission.granted;
        if (granted != null) {
            // The view model receives the result before the step is completed.
            onResult.invoke(granted);
            completeStep.invoke();
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppServices services = AppServices.INSTANCE;
        // Initialized before the content is set and the coroutine launched, so both can rely on
        // it.
        AppServices.getCredentialProvider().initialize();
        StatusBarSpec barStyle = SystemBars.Companion;
        EdgeToEdgeHelper.enable(this, barStyle.dark(0), barStyle.dark(0));
        ComposeActivityHelper.setContent(this, new ComposableLambdaHolder(new ComposeContentLambda(this, 5), true, 1778621661));
        // lifecycleScope cancels this work when the activity is destroyed.
        ActivityHelper.launch(CoroutineResults.lifecycleScope(this), null, null, new OnboardLaunchLambda(this, null, 2), 3);
    }
}

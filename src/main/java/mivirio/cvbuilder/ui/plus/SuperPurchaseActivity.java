package mivirio.cvbuilder.ui.plus;

import android.os.Bundle;

import java.util.Collections;
import java.util.Iterator;
import java.util.Map;

import mivirio.cvbuilder.R;

import unnamed.AnalyticsEvent;
import unnamed.Analytics;
import unnamed.BaseActivity;
import unnamed.ClassRefs;
import unnamed.ComposableLambda;
import unnamed.ComposeLambda;
import unnamed.ConfigClient;
import unnamed.ContentHost;
import unnamed.EqualityUtil;
import unnamed.ExtentionsKt;
import unnamed.LazyValue;
import unnamed.LifecycleExt;
import unnamed.LoadPaywallCoroutine;
import unnamed.Logger2;
import unnamed.PaywallConfig;
import unnamed.PaywallType;
import unnamed.PaywallViewModel;
import unnamed.PaywallViewModelFactory;
import unnamed.PreviousVersionDelegate;
import unnamed.SystemBars;
import unnamed.ThemeColors;
import unnamed.ThemeHolder;
import unnamed.ViewModelFetcher;

public final class SuperPurchaseActivity extends BaseActivity {

    public PaywallType activityType;
    public String downloadAttemptId;
    public boolean hasCancelButton;
    public final LazyValue paymentConfigLazy = new LazyValue(new PreviousVersionDelegate(17));
    public final LazyValue analytics = new LazyValue(new PreviousVersionDelegate(18));
    public final LazyValue lazyHelper = new LazyValue(new PreviousVersionDelegate(19));
    public PaywallViewModel viewModel;

    public static final class Companion {
        private Companion() {
        }
    }

    public final Analytics getAnalytics() {
        return (Analytics) this.analytics.getValue();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Resolution order is by name, then by ordinal. With no extras, or no match either way,
        // the type stays UnlimitedDownloads.
        Bundle extras = getIntent().getExtras();
        PaywallType resolved = PaywallType.UnlimitedDownloads;
        if (extras != null) {
            // Matching by name still works if PaywallType entries are reordered, which an ordinal
            // key would not.
            String nameKey = extras.getString("SUPER_PURCHASE_ACTIVITY_TYPE_NAME_KEY");
            PaywallType found = null;
            if (nameKey != null) {
                Iterator iterator = PaywallType.entries.iterator();
                while (iterator.hasNext()) {
                    PaywallType type = (PaywallType) iterator.next();
                    if (EqualityUtil.equal(type.name(), nameKey)) {
                        found = type;
                        break;
                    }
                }
            }
            if (found != null) {
                resolved = found;
            } else {
                // Fall back to the type stored by ordinal
                int typeKey = extras.getInt("SUPER_PURCHASE_ACTIVITY_TYPE_KEY", 2);
                Iterator iterator = PaywallType.entries.iterator();
                while (iterator.hasNext()) {
                    PaywallType type = (PaywallType) iterator.next();
                    if (type.ordinal() == typeKey) {
                        found = type;
                        break;
                    }
                }
                if (found != null) {
                    resolved = found;
                }
            }
        }

        this.activityType = resolved;

        boolean cancelButton = false;

        // Extras are read again here. Without extras, the cancel button stays off.
        Bundle cancelExtras = getIntent().getExtras();
        if (cancelExtras != null) {
            cancelButton = cancelExtras.getBoolean("SUPER_PURCHASE_HAS_CANCEL_BUTTON_KEY", false);
        }

        this.hasCancelButton = cancelButton;

        PaywallType activityType = this.activityType;
        if (activityType == null) {
            EqualityUtil.throwUninitialized("activityType");
            throw null;
        }

        // The attempt id is read only for UnlimitedDownloads. For every other type it is passed as
        // null to the factory and to logCvDownloadStage.
        if (activityType == PaywallType.UnlimitedDownloads) {
            this.downloadAttemptId = this.getIntent().getStringExtra("download_attempt_id");
        }

        // The factory carries the resolved type, the payment config and the attempt id into the
        // view model.
        PaywallViewModelFactory factory = new PaywallViewModelFactory(
                activityType,
                (PaywallConfig) this.paymentConfigLazy.getValue(),
                this.downloadAttemptId
        );
        this.viewModel =
                (PaywallViewModel) (new ViewModelFetcher(this, factory)).get(ClassRefs.of(PaywallViewModel.class));
        ExtentionsKt.launch(
                LifecycleExt.getLifecycleScope(this),
                null, null,
                new LoadPaywallCoroutine(this, null, 1),
                3
        );
        // A paywall view is logged twice: once as an item event with the type name, and once as an
        // AnalyticsEvent with a paywall_type parameter through the remote config client.
        Analytics analyticsLogger = this.getAnalytics();
        analyticsLogger.logItemEvent(R.string.analysis_event_paywall_viewed, activityType.name());
        ConfigClient remoteConfig = analyticsLogger.getRemoteConfig();
        String eventName = Analytics.getString(R.string.analysis_event_paywall_viewed);
        Map map = Collections.singletonMap("paywall_type", activityType.name());
        remoteConfig.log(new AnalyticsEvent(25, eventName, map));
        // Cases 0 to 7 follow PaywallType's declaration order. Reordering entries changes which
        // event fires. The cv scan case logs an item event with "false". An unexpected ordinal
        // calls Logger2.fail() and returns before system bars and content are set.
        switch (activityType.ordinal()) {
            case 0:
                this.getAnalytics().logEvent(R.string.analysis_event_paywall_onboarding_viewed, null);
                break;
            case 1:
                this.getAnalytics().logEvent(R.string.analysis_event_paywall_general_viewed, null);
                break;
            case 2:
                this.getAnalytics().logEvent(R.string.analysis_event_paywall_unlimited_downloads_viewed, null);
                break;
            case 3:
                this.getAnalytics().logItemEvent(R.string.analysis_event_paywall_cv_scan_viewed, "false");
                break;
            case 4:
                this.getAnalytics().logEvent(R.string.analysis_event_paywall_cv_hosting_viewed, null);
                break;
            case 5:
                this.getAnalytics().logEvent(R.string.analysis_event_paywall_ai_assistant_viewed, null);
                break;
            case 6:
                this.getAnalytics().logEvent(R.string.analysis_event_paywall_discount_viewed, null);
                break;
            case 7:
                this.getAnalytics().logEvent(R.string.analysis_event_paywall_multi_resume_viewed, null);
                break;
            default:
                Logger2.fail();
                return;
        }
        // Only a fresh creation logs "shown", so recreating the activity with saved state does not
        // log it again.
        if (savedInstanceState == null) {
            this.getAnalytics().logCvDownloadStage(downloadAttemptId, "paywall", "shown");
        }
        ThemeColors colors = ThemeHolder.colors;
        SystemBars.enable(this, colors.dark(0), colors.dark(0));
        ComposeLambda content = new ComposeLambda(this, 12);
        ContentHost.setContent(this, new ComposableLambda(content, true, 1790800397));
    }

    @Override
    public final void onDestroy() {
        // isFinishing excludes destruction for recreation. "dismissed" is logged only when the
        // view model's state flow still holds null at that point.
        if (isFinishing()) {
            PaywallViewModel vm = viewModel;
            if (vm == null) {
                EqualityUtil.throwUninitialized("viewModel");
                throw null;
            }
            if (vm.state.flow.getValue() == null) {
                getAnalytics().logCvDownloadStage(downloadAttemptId, "paywall", "dismissed");
            }
        }
        super.onDestroy();
    }
}

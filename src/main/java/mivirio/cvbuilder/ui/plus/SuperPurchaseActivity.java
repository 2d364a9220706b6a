/*
 * Shows the paywall for one PaywallType. onCreate resolves the type from the intent extras, trying
 * the name first, then the ordinal, and otherwise using UnlimitedDownloads. It reads the
 * cancel-button flag and builds SuperPurchaseViewModel from the type, the usage gate and, for the
 * download paywall, the download attempt id. It then launches an observer coroutine, logs the view
 * analytics and sets the Compose content. When the activity really finishes with no pending choice
 * in the view model, onDestroy logs a "dismissed" download stage, so onCreate must have set the
 * view model first.
 */
package mivirio.cvbuilder.ui.plus;

import android.os.Bundle;

import java.util.Collections;
import java.util.Iterator;
import java.util.Map;

import androidx.activity.EdgeToEdge;
import androidx.activity.SystemBarStyle;
import androidx.activity.compose.ComponentActivityKt;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.lifecycle.ViewModelProvider;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.NoWhenBranchMatchedException;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import mivirio.cvbuilder.R;

import unnamed.Analytics;
import unnamed.BaseActivity;
import unnamed.ComposeLambda;
import unnamed.Event;
import unnamed.EventTracker;
import unnamed.LazyInit;
import unnamed.CvAssistantGate;
import unnamed.PaywallType;
import unnamed.SuperPurchaseViewModel;
import unnamed.SuperPurchaseViewModelFactory;
import unnamed.LazyValueFactory;
import unnamed.SuperPurchaseObserver;

public final class SuperPurchaseActivity extends BaseActivity {

    /**
     * Written once in onCreate; every later read goes through a null check that throws if onCreate
     * has not set it yet.
     */
    public PaywallType activityType;
    /**
     * Set only for the UnlimitedDownloads paywall; for every other type it stays null and is
     * passed as null to the factory and to logCvDownloadStage.
     */
    public String downloadAttemptId;
    public boolean hasCancelButton;
    // The usage gate (AppServices.getCredentialProvider()) the paywall view model reads.
    public final Lazy paymentConfigLazy = LazyKt.lazy(new LazyValueFactory(0));
    public final Lazy analytics = LazyKt.lazy(new LazyInit(13));
    public final Lazy lazyHelper = LazyKt.lazy(new LazyInit(11));
    /**
     * Assigned in onCreate; onDestroy throws if it was never set.
     */
    public SuperPurchaseViewModel viewModel;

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

        Bundle extras = getIntent().getExtras();
        // Kept as the result when there are no extras or when neither key matches an entry.
        PaywallType resolved = PaywallType.UnlimitedDownloads;
        if (extras != null) {
            // A matching name wins over any int key, so this lookup keeps working even if the enum
            // entries are reordered.
            String nameKey = extras.getString("SUPER_PURCHASE_ACTIVITY_TYPE_NAME_KEY");
            PaywallType found = null;
            if (nameKey != null) {
                Iterator iterator = PaywallType.entries.iterator();
                while (iterator.hasNext()) {
                    PaywallType type = (PaywallType) iterator.next();
                    if (Intrinsics.areEqual(type.name(), nameKey)) {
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

        // The extras are read again; a missing bundle leaves the cancel button turned off.
        Bundle cancelExtras = getIntent().getExtras();
        if (cancelExtras != null) {
            cancelButton = cancelExtras.getBoolean("SUPER_PURCHASE_HAS_CANCEL_BUTTON_KEY", false);
        }

        this.hasCancelButton = cancelButton;

        PaywallType activityType = this.activityType;
        // resolved always ends up non-null, so this check cannot throw at this point.
        if (activityType == null) {
            Intrinsics.throwUninitializedPropertyAccessException("activityType");
            throw null;
        }

        // Only this type reads the attempt id, so the "shown" and "dismissed" stages of only the
        // download flow are tied to one attempt.
        if (activityType == PaywallType.UnlimitedDownloads) {
            this.downloadAttemptId = this.getIntent().getStringExtra("download_attempt_id");
        }

        SuperPurchaseViewModelFactory factory = new SuperPurchaseViewModelFactory(
                activityType,
                (CvAssistantGate) this.paymentConfigLazy.getValue(),
                this.downloadAttemptId
        );
        // On recreation ViewModelProvider returns the stored instance, so the factory's arguments
        // take effect only the first time the view model is created.
        this.viewModel =
                (SuperPurchaseViewModel) (new ViewModelProvider(this, factory)).get(SuperPurchaseViewModel.class);
        // Launched after viewModel is assigned, because the observer is given this activity; the
        // lifecycle scope cancels it on destroy.
        BuildersKt.launch(
                LifecycleOwnerKt.getLifecycleScope(this),
                EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                new SuperPurchaseObserver(this, SuperPurchaseObserver.REPEAT_WHILE_RESUMED)
        );
        // A paywall view is logged twice: once as an item event with the type name, and once as an
        // Event with a paywall_type parameter through the event tracker.
        Analytics analyticsLogger = this.getAnalytics();
        // The item event carries the enum name, for example "UnlimitedDownloads" for the default
        // type.
        analyticsLogger.logItemEvent(R.string.analysis_event_paywall_viewed, activityType.name());
        EventTracker remoteConfig = analyticsLogger.getEventTracker();
        String eventName = Analytics.getLocalizedString(R.string.analysis_event_paywall_viewed);
        // The parameter map holds exactly one entry and cannot be changed.
        Map map = Collections.singletonMap("paywall_type", activityType.name());
        remoteConfig.record(new Event(25, eventName, map));
        // Cases 0 to 7 follow PaywallType's declaration order. Reordering entries changes which
        // event fires. The cv scan case logs an item event with "false". An unexpected ordinal
        // throws NoWhenBranchMatchedException before system bars and content are set.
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
                throw new NoWhenBranchMatchedException();
        }
        // A null bundle means a fresh start, so "shown" is logged once per display and not again
        // after a rotation, while the view events above fire again.
        if (savedInstanceState == null) {
            this.getAnalytics().logCvDownloadStage(downloadAttemptId, "paywall", "shown");
        }
        SystemBarStyle.Companion colors = SystemBarStyle.Companion;
        // dark(0) gives both bars a fully transparent scrim with light icons; the bars are set
        // before the content.
        EdgeToEdge.enable(this, colors.dark(0), colors.dark(0));
        ComposeLambda content = new ComposeLambda(this, 12);
        ComponentActivityKt.setContent(this, null, new ComposableLambdaImpl(1790800397, true, content));
    }

    /**
     * The cancel button, shown when the intent asked for one: closes the paywall with a fade, as
     * nothing was bought.
     */
    public final void onClickCancel() {
        // If the intent did not ask for a cancel button, nothing happens and the paywall stays
        // open.
        if (this.hasCancelButton) {
            finish();
            // Called right after finish, so the exit has no enter animation (0) for the screen
            // below and a fade-out for this one.
            overridePendingTransition(0, android.R.anim.fade_out);
        }
    }

    @Override
    public final void onDestroy() {
        // Only a real finish is counted; a destroy caused by a configuration change logs nothing.
        if (isFinishing()) {
            SuperPurchaseViewModel vm = viewModel;
            if (vm == null) {
                Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                throw null;
            }
            // A null pending choice is logged as "dismissed" with the same attempt id used for
            // "shown"; a non-null value skips the log.
            if (vm.pendingChoiceFlow.getValue() == null) {
                getAnalytics().logCvDownloadStage(downloadAttemptId, "paywall", "dismissed");
            }
        }
        super.onDestroy();
    }
}

// Moved out of the build (s3e): ActionDispatcher3's actions 1-4 and 8-14 and the default action (ViewCvComposeFragment),
// which nothing in src/main/java or stubs/ constructs. Actions 0 (RevenueCatManager's saveHasSyncedPurchases) and
// 5-7 (SegOnboardActivity) stay in src/main/java/unnamed/ActionDispatcher3.java; the copy below is the whole class as it stood, under this file's name.
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import androidx.lifecycle.LifecycleOwnerKt;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;

import java.util.Date;

import mivirio.cvbuilder.MainActivity;
import mivirio.cvbuilder.R;
import mivirio.cvbuilder.ui.plus.SuperPurchaseActivity;
import mivirio.cvbuilder.ui.reviewrequest.ReviewRequestActivity;
import mivirio.cvbuilder.ui.segmentation.SegOnboardActivity;
import mivirio.cvbuilder.ui.viewcv.ViewCvComposeFragment;

/**
 * A bound function reference whose invoke picks an action by actionId and applies it to the bound
 * receiver, cast to the type that action expects; a receiver of any other type makes the cast
 * throw ClassCastException.
 */
public final class ActionDispatcher3UncalledParts extends FunctionReferenceImpl implements Function0 {
    /**
     * Chooses the branch in invoke; any value outside 0 to 14 falls to the default branch.
     */
    public final int actionId;

    public ActionDispatcher3UncalledParts(int arity, Object receiver, Class owner, String name, String signature, int flags, int actionId) {
        // The arity, owner, name, signature and flags only describe the reference to
        // FunctionReferenceImpl; invoke reads just actionId and the receiver.
        super(arity, receiver, owner, name, signature, flags);
        this.actionId = actionId;
    }

    public ActionDispatcher3UncalledParts(Object receiver) {
        // Shorthand for action 0, with its reference described as saveHasSyncedPurchases on
        // SettingsRepositoryState.
        super(0, receiver, SettingsRepositoryState.class, "saveHasSyncedPurchases", "saveHasSyncedPurchases()V", 0);
        this.actionId = 0;
    }

    @Override
    public final Object invoke() {
        switch (this.actionId) {
            case 0: {
                ProfileSettingsSink writer = ((SettingsRepositoryState) this.receiver).repository.getPreferenceWriter();
                // Stores true under the has-synced-purchases preference key through the
                // repository's writer.
                ProfileSettingsSink.putBoolean(writer, R.string.has_synced_purchases_key, true);
                return Unit.INSTANCE;
            }
            case 1: {
                ReviewRequestActivity receiver = (ReviewRequestActivity) this.receiver;
                ((Analytics) receiver.analytics.getValue()).logEvent(R.string.analysis_event_app_store_review, null);
                SettingsRepositoryState settings = (SettingsRepositoryState) receiver.ratingManager.getValue();
                // The time is stored, in milliseconds since the epoch, before the store is opened,
                // so it is recorded even when the launch fails.
                long time = new Date().getTime();
                ProfileSettingsSink.putLong(settings.repository.getPreferenceWriter(), R.string.rating_time_play_store_key, time);
                try {
                    Intent intent = new Intent("android.intent.action.VIEW",
                            Uri.parse("market://details?id=mivirio.cvbuilder"));
                    // Limits the intent to the store app; if that app is absent, startActivity
                    // throws ActivityNotFoundException, which is caught below.
                    intent.setPackage("com.android.vending");
                    receiver.startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    // Play Store app missing: open the store page in a browser instead
                    AppContextUtils.openWebPage(receiver, "https://play.google.com/store/apps/details?id=mivirio.cvbuilder");
                }
                // Runs after either the store or the web page has been opened, so the request
                // screen closes in both cases.
                receiver.finish();
                return Unit.INSTANCE;
            }
            case 2: {
                ReviewRequestActivity receiver = (ReviewRequestActivity) this.receiver;
                receiver.onClickClose();
                return Unit.INSTANCE;
            }
            case 3:
                // Unlike the Unit branches, this returns the receiver's response info to the
                // caller.
                return ((ads_mobile_sdk.oq) (Marker) this.receiver).getResponseInfo();
            case 4:
                ((SectionsViewModel) this.receiver).refresh();
                return Unit.INSTANCE;
            case 5: {
                // Passes the template chosen in one view model and the resume imported in another
                // to the onboarding save.
                SegOnboardActivity receiver = (SegOnboardActivity) this.receiver;
                // The last step's save completes onboarding (OnboardViewModel.onSaveAndContinue).
                receiver.getOnboardingViewModel()
                        .onSaveAndContinue(((SegChooseTemplateViewModel) receiver.segmentationViewModel.getValue()).getTemplate(),
                        ((ImportUiState) ((SegResumeImportViewModel) receiver.permissionViewModel.getValue()).getUiState().getValue()).getImportedResume());
                return Unit.INSTANCE;
            }
            case 6: {
                SegOnboardActivity receiver = (SegOnboardActivity) this.receiver;
                int sdkInt = Build.VERSION.SDK_INT;
                // Sends the permission result to the activity's handler.
                kotlin.jvm.functions.Function1<PermissionResult, Unit> onResult = result -> {
                    receiver.handleNotificationPermission(result);
                    return Unit.INSTANCE;
                };
                // Runtime notification permission only exists from API 33 on
                if (sdkInt >= 33) {
                    receiver.permissionLauncher.launch(new String[]{"android.permission.POST_NOTIFICATIONS"}, null);
                } else {
                    // On older versions the handler gets GRANTED without any prompt.
                    onResult.invoke(PermissionResult.GRANTED);
                }
                return Unit.INSTANCE;
            }
            case 7: {
                Activity receiver = (SegOnboardActivity) this.receiver;
                receiver.finish();
                return Unit.INSTANCE;
            }
            case 8: {
                WelcomeViewModel receiver = (WelcomeViewModel) this.receiver;
                // Only the last page finishes the welcome; on earlier pages this action does
                // nothing.
                if (((WelcomeUiState) receiver.uiState.getValue()).page.equals(WelcomePage.LAST)) {
                    receiver.finishWelcome();
                }
                return Unit.INSTANCE;
            }
            case 9: {
                // Builds a copy of whatever state is current at each try, with three arguments set
                // to null.
                StateHolder state = ((SegResumeImportViewModel) this.receiver).mutableUiState;
                Object value;
                // Retry until the update is applied to the latest value
                while (!state.compareAndSet(value = state.getValue(), ResumeImportState.copy((ResumeImportState) value, null, null, null, 103))) {}
                return Unit.INSTANCE;
            }
            case 10:
                ((SegResumeImportViewModel) this.receiver).loadResume(null);
                return Unit.INSTANCE;
            case 11:
                // Actions 11 and 12 both return the result of loadWelcomeData.
                return ((WelcomeViewModel) this.receiver).loadWelcomeData();
            case 12:
                return ((WelcomeViewModel) this.receiver).loadWelcomeData();
            case 13: {
                PurchaseViewModel receiver = (PurchaseViewModel) this.receiver;
                StateHolder state = receiver.state;
                // While a restore is in progress, further calls do nothing, so repeated taps start
                // only one restore.
                if (!((PurchaseState) state.getValue()).restoring) {
                    Object value;
                    // Updates the state by a compare-and-set retry before the event is logged and
                    // the restore starts.
                    while (!state.compareAndSet(value = state.getValue(), PurchaseState.copy((PurchaseState) value, false, false, true, 3))) {}
                    ((Analytics) receiver.analytics.getValue()).logEvent(R.string.analysis_event_purchase_restore_started, null);
                    PurchaseManager purchaseManager = (PurchaseManager) receiver.purchaseManager.getValue();
                    PurchaseResultCallback resultCallback = new PurchaseResultCallback(receiver, 18);
                    PurchaseActionCallback actionCallback = new PurchaseActionCallback(receiver, 24);
                    // The restore result is delivered to the two callbacks bound to this view
                    // model.
                    purchaseManager.restorePurchases().observe(actionCallback, resultCallback);
                }
                return Unit.INSTANCE;
            }
            case 14: {
                SuperPurchaseActivity receiver = (SuperPurchaseActivity) this.receiver;
                // While canClose is false, the action leaves the screen open.
                if (receiver.canClose) {
                    receiver.finish();
                    // Passing 0 as the enter animation means no entering animation; the closing
                    // screen fades out.
                    receiver.overridePendingTransition(0, android.R.anim.fade_out);
                }
                return Unit.INSTANCE;
            }
            default: {
                ViewCvComposeFragment receiver = (ViewCvComposeFragment) this.receiver;
                ((CvViewerState) receiver.cvViewerState.getValue()).active = false;
                Context context = receiver.getContext();
                MainActivity activity;
                // A context that is null or belongs to another activity leaves activity null, so
                // no task starts.
                if (context instanceof MainActivity) {
                    activity = (MainActivity) context;
                } else {
                    activity = null;
                }
                if (activity != null) {
                    // Launching in the activity's lifecycleScope cancels the task when that
                    // activity is destroyed.
                    BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(activity), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new MainActivityTask(activity, false, null, 1));
                }
                return Unit.INSTANCE;
            }
        }
    }
}

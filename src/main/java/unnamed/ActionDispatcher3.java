/*
 * Runs one of several parameterless actions chosen by actionId, and each action treats the bound
 * receiver as a different type: saving a purchase-sync flag in settings, completing segmentation
 * onboarding, requesting the notification permission, or closing the onboarding activity. Callers
 * create it with an id and a receiver, then call invoke. The receiver cast in each case must match
 * that id, or a ClassCastException follows. Every handled action returns Unit.INSTANCE, and an id
 * with no case throws IllegalArgumentException.
 */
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

public final class ActionDispatcher3 extends FunctionReferenceImpl implements Function0 {
    /**
     * Selects the branch taken in invoke; it is set once at construction.
     */
    public final int actionId;

    /**
     * Passes the function-reference metadata to FunctionReferenceImpl unchanged and stores the
     * action id separately, so one class can serve several bound references.
     */
    public ActionDispatcher3(int arity, Object receiver, Class owner, String name, String signature, int flags, int actionId) {
        super(arity, receiver, owner, name, signature, flags);
        this.actionId = actionId;
    }

    /**
     * Shortcut for the settings action: it binds saveHasSyncedPurchases on SettingsRepositoryState
     * with arity 0 and fixes actionId to 0.
     */
    public ActionDispatcher3(Object receiver) {
        super(0, receiver, SettingsRepositoryState.class, "saveHasSyncedPurchases", "saveHasSyncedPurchases()V", 0);
        this.actionId = 0;
    }

    @Override
    public final Object invoke() {
        switch (this.actionId) {
            case 0: {
                // Writes true under has_synced_purchases_key through the repository's preference
                // writer without reading it first, so repeated calls just rewrite the same value.
                ProfileSettingsSink writer = ((SettingsRepositoryState) this.receiver).repository.getPreferenceWriter();
                ProfileSettingsSink.putBoolean(writer, R.string.has_synced_purchases_key, true);
                return Unit.INSTANCE;
            }
            case 5: {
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
                // Wraps handleNotificationPermission so that devices below API 33 can report
                // GRANTED without showing any dialog.
                kotlin.jvm.functions.Function1<PermissionResult, Unit> onResult = result -> {
                    receiver.handleNotificationPermission(result);
                    return Unit.INSTANCE;
                };
                // Runtime notification permission only exists from API 33 on
                if (sdkInt >= 33) {
                    // Asks only for POST_NOTIFICATIONS; on this path the result does not come
                    // through onResult.
                    receiver.permissionLauncher.launch(new String[]{"android.permission.POST_NOTIFICATIONS"}, null);
                } else {
                    onResult.invoke(PermissionResult.GRANTED);
                }
                return Unit.INSTANCE;
            }
            case 7: {
                // The cast to SegOnboardActivity means a receiver of any other type fails here
                // instead of finishing some other activity.
                Activity receiver = (SegOnboardActivity) this.receiver;
                receiver.finish();
                return Unit.INSTANCE;
            }
            // The other actions are not built (src/unbuilt/java/unnamed/ActionDispatcher3UncalledParts.java).
            default:
                // The message includes the unknown id, so a mismatched construction is easy to
                // spot.
                throw new IllegalArgumentException("ActionDispatcher3 action " + this.actionId);
        }
    }
}

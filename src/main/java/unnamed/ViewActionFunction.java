/*
 * Runs one of several screen or view-model actions, chosen by an integer code, as a zero-argument
 * function bound to a receiver. The constructor stores the code. invoke then casts the stored
 * receiver to the type that code needs, calls into it and returns Unit. The cases close
 * activities, switch the sort mode of a reorder-sections model, set and persist editor state, log
 * analytics, and open a purchase screen or rewarded-ad prompt for the CV scan. The rest forward
 * button clicks.
 */
package unnamed;

import kotlinx.coroutines.Job;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import androidx.lifecycle.ViewModelKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.BuildersKt;
import androidx.fragment.app.FragmentActivity;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.functions.Function0;
import kotlin.Unit;

import java.util.ArrayList;
import java.util.Iterator;

import mivirio.cvbuilder.MainActivity;
import mivirio.cvbuilder.R;
import mivirio.cvbuilder.ui.launcher.LauncherActivity;
import mivirio.cvbuilder.ui.plus.SuperPurchaseActivity;
import mivirio.cvbuilder.ui.postplus.PostPlusPurchaseActivity;
import mivirio.cvbuilder.ui.reorder.ReorderSectionsActivity;
import mivirio.cvbuilder.ui.resumescan.ResumeScanComposeFragment;
import mivirio.cvbuilder.ui.reviewrequest.ReviewRequestActivity;
import mivirio.cvbuilder.ui.segmentation.SegOnboardActivity;
import mivirio.cvbuilder.ui.viewcv.ViewCvComposeFragment;

/** Function reference whose target is selected by {@link #actionId}. */
public final class ViewActionFunction extends FunctionReferenceImpl implements Function0 {
    /**
     * Selects the branch of invoke that runs. Values 12 to 26, 29 and 30 each have their own case (the
     * others stand in src/unbuilt, unconstructed); any other value throws.
     */
    public final int actionId;

    /**
     * The receiver is cast in invoke according to actionId, so it must have the type that case
     * expects or a ClassCastException follows. flags reaches the superclass last.
     */
    public ViewActionFunction(int arity, Object receiver, Class owner, String name, String signature, int flags, int actionId) {
        // The superclass keeps the receiver, owner, name and signature, and invoke reads the
        // receiver back from the inherited receiver field.
        super(arity, receiver, owner, name, signature, flags);
        this.actionId = actionId;
    }

    /**
     * Bound to logFirstSubstantiveCvContentSaved as action 20; the receiver must be an
     * Analytics.
     */
    public ViewActionFunction(Object receiver) {
        // Arity 0 and flags 0 match the no-argument void signature passed with the name.
        super(0, receiver, Analytics.class, "logFirstSubstantiveCvContentSaved", "logFirstSubstantiveCvContentSaved()V", 0);
        this.actionId = 20;
    }

    @Override
    public final Object invoke() {
        int action = this.actionId;
        switch (action) {
            // overridePendingTransition is called after finish so that the closing uses a fade-out
            // exit. The 0 means no enter animation for the activity underneath.
            case 12:
                PostPlusPurchaseActivity postPlusPurchaseActivity = (PostPlusPurchaseActivity) this.receiver;
                postPlusPurchaseActivity.finish();
                postPlusPurchaseActivity.overridePendingTransition(0, android.R.anim.fade_out);
                return Unit.INSTANCE;
            case 13:
                ((ReorderSectionsActivity) this.receiver).finish();
                return Unit.INSTANCE;
            case 14:
                ReorderSectionsViewModel reorderViewModel = (ReorderSectionsViewModel) this.receiver;
                // The reset to default order is skipped while a save is running, so the order
                // cannot change under an unfinished save.
                if (!((ReorderSectionsUiState) reorderViewModel.getState().getValue()).isSaving()) {
                    reorderViewModel.setSortMode(SortMode.DEFAULT_ORDER);
                }
                return Unit.INSTANCE;
            case 15:
                ReorderSectionsViewModel reorderViewModel2 = (ReorderSectionsViewModel) this.receiver;
                ReorderSectionsUiState reorderState = (ReorderSectionsUiState) reorderViewModel2.getState().getValue();
                // The saved order is applied only when no save runs and the intro load state is
                // LOAD_FAILED. Any other load state leaves the sort mode as it is.
                if (!reorderState.isSaving() && reorderState.getIntroLoadState() == SectionsLoadState.LOAD_FAILED) {
                    reorderViewModel2.setSortMode(SortMode.SAVED_ORDER);
                }
                return Unit.INSTANCE;
            // Cases 17 and 19 have the same effect: each sets the editor model's enabled flow to
            // false.
            case 17:
                ((CvEditorViewModel) this.receiver).enabled.setValue(false);
                return Unit.INSTANCE;
            case 18:
                CvEditorViewModel resignationViewModel = (CvEditorViewModel) this.receiver;
                // Nothing happens unless the model reports itself complete. Then it persists, sets
                // enabled to true, logs the generated event and logs the resignation_letter tool,
                // in that order.
                if (resignationViewModel.isComplete()) {
                    resignationViewModel.persist();
                    resignationViewModel.enabled.setValue(true);
                    resignationViewModel.stateManager.logEvent(R.string.analysis_event_resignation_generated, null);
                    resignationViewModel.stateManager.logJobSearchTool("resignation_letter");
                }
                return Unit.INSTANCE;
            case 19:
                ((CvEditorViewModel) this.receiver).enabled.setValue(false);
                return Unit.INSTANCE;
            case 20:
                ((Analytics) this.receiver).logFirstSubstantiveCvContentSaved();
                return Unit.INSTANCE;
            case 21:
                ResumeScanComposeFragment resumeScanComposeFragment = (ResumeScanComposeFragment) this.receiver;
                FragmentActivity hostActivity = resumeScanComposeFragment.getActivity();
                // The host is used only when it is a MainActivity. A null result, such as from a
                // detached fragment, or any other activity makes this case do nothing.
                MainActivity mainActivity = hostActivity instanceof MainActivity ? (MainActivity) hostActivity : null;
                if (mainActivity != null) {
                    ((Entitlements) resumeScanComposeFragment.lazyHelper.getValue()).getClass();
                    mainActivity.openPurchaseScreen(PaywallType.CvScan, false, null);
                }
                return Unit.INSTANCE;
            case 22:
                ResumeScanComposeFragment resumeScanComposeFragment2 = (ResumeScanComposeFragment) this.receiver;
                FragmentActivity hostActivity2 = resumeScanComposeFragment2.getActivity();
                MainActivity mainActivity2 = hostActivity2 instanceof MainActivity ? (MainActivity) hostActivity2 : null;
                if (mainActivity2 != null) {
                    // The prompt receives the rewarded-ads source from the entitlements object,
                    // the CvScan limit and a scan action built with true and 3. runOnUiThread runs
                    // the prompt on the main thread, directly if the caller is already there.
                    Entitlements adsManager2 = (Entitlements) resumeScanComposeFragment2.lazyHelper.getValue();
                    // The rewarded-ad prompt for the CV scan; a reward opens the scan screen.
                    mainActivity2.runOnUiThread(new RewardedAdPrompt(adsManager2.rewardedAds(), mainActivity2, DownloadLimit.CvScan, new ResumeScanAction(mainActivity2, true, 3), false, null));
                }
                return Unit.INSTANCE;
            case 23:
                ((Entitlements) this.receiver).getClass();
                // The receiver is only null-checked. The finished report goes to a static method,
                // keyed by the CvScan limit.
                RewardedAdManager.reportRewardedFinished(DownloadLimit.CvScan);
                return Unit.INSTANCE;
            case 24:
                ((Entitlements) this.receiver).getClass();
                // Same pattern as case 23, but it reports a request instead of a finish.
                RewardedAdManager.reportRewardedRequested(DownloadLimit.CvScan);
                return Unit.INSTANCE;
            case 25:
                // Logs the review, stores the rating time, opens the store page and closes.
                ((ReviewRequestActivity) this.receiver).onClickLeaveReview();
                return Unit.INSTANCE;
            case 26:
                // Declining closes the prompt the way back does, with the backdated rating time.
                ((ReviewRequestActivity) this.receiver).onClickClose();
                return Unit.INSTANCE;
            case 29:
                ((ViewCvComposeFragment) this.receiver).onClickDownload();
                return Unit.INSTANCE;
            case 30:
                ((SuperPurchaseActivity) this.receiver).onClickCancel();
                return Unit.INSTANCE;
            default:
                // Any code without a case ends here, and the code appears in the message.
                throw new IllegalArgumentException("Unknown action " + action);
        }
    }
}

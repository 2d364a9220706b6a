// FunctionReferenceInvoker's ids that nothing in the build makes (only id 18, OnboardViewModel's
// isUserLoggedIn reference, is made; 19-22 stay as they compile), its (ma4) and (AlertDialog) constructors
// (ids 25, 26) and the hosted-CV copy helper (s3d). Moved verbatim; they stay in
// src/main/java/unnamed/FunctionReferenceInvoker.java's switch (this.callbackId) in the shipped order.
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelKt;
import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.text.StringsKt;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.flow.MutableStateFlow;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.firebase.storage.StorageReference;
import mivirio.cvbuilder.AppServices;
import mivirio.cvbuilder.MainActivity;
import mivirio.cvbuilder.R;
import mivirio.cvbuilder.enums.MenuType;
import mivirio.cvbuilder.ui.cvsettings.CvSettingsComposeActivity;
import mivirio.cvbuilder.ui.reorder.ReorderSectionsActivity;
import mivirio.cvbuilder.ui.selectlanguage.ChooseLanguageActivity;
import mivirio.cvbuilder.ui.selecttemplate.ChooseTemplateActivity;
import mivirio.cvbuilder.ui.signin.AuthRequestHandlerActivity;

/**
 * A zero-argument Kotlin function reference whose invoke runs one of many unrelated actions chosen
 * by callbackId. The receiver bound through the superclass constructor must have the type that the
 * chosen case casts it to. Both constructors shown fix the id, so an instance made through them
 * only ever runs case 25 or case 26.
 */
public final class FunctionReferenceInvokerUncalledParts extends FunctionReferenceImpl implements Function0 {
    /**
     * Selects the branch of invoke. It is final and set once in a constructor, so a given instance
     * always runs the same case.
     */
    public final int callbackId;

    /**
     * This constructor always uses id 25, the focus invalidation case.
     */
    public FunctionReferenceInvokerUncalledParts(ma4 invalidationManager) {
        // Passes FunctionReferenceImpl the arity 0, the bound receiver, the owning class, the
        // member name and its JVM signature; the superclass keeps the receiver in this.receiver,
        // where invoke casts it back.
        super(0, invalidationManager, ma4.class, "invalidateNodes", "invalidateNodes()V", 0);
        this.callbackId = 25;
    }

    /**
     * This constructor always uses id 26, which dismisses the dialog.
     */
    public FunctionReferenceInvokerUncalledParts(AlertDialog dialog) {
        // Case 26 casts this.receiver back to AlertDialog and calls dismiss on it, so a null
        // dialog passed here fails only when invoke runs, not at construction.
        super(0, dialog, AlertDialog.class, "dismiss", "dismiss()V", 0);
        this.callbackId = 26;
    }

    /**
     * Implements Function0.invoke. Each case starts by casting this.receiver to the type it needs,
     * so a receiver of another type fails with ClassCastException at that cast.
     */
    @Override
    public final Object invoke() {
        // Action cases return Unit.INSTANCE. Only cases 1, 5 and 6 return a real value, the result
        // of getResponseInfo.
        switch (this.callbackId) {
            case 0:
                ((ActionViewModel) this.receiver).onActionClicked();
                return Unit.INSTANCE;
            case 1:
                // The receiver is cast first to e50 and then to ads_mobile_sdk.oq, so it must
                // satisfy both types.
                return ((ads_mobile_sdk.oq) (e50) this.receiver).getResponseInfo();
            // Cases 2 and 3 do the same thing: both finish with a null result.
            case 2: {
                AuthRequestHandlerActivity authRequestHandlerActivity = (AuthRequestHandlerActivity) this.receiver;
                AuthRequestHandlerActivity.Companion companion = AuthRequestHandlerActivity.Companion;
                authRequestHandlerActivity.finishWithResult(null);
                return Unit.INSTANCE;
            }
            case 3: {
                AuthRequestHandlerActivity authRequestHandlerActivity = (AuthRequestHandlerActivity) this.receiver;
                AuthRequestHandlerActivity.Companion companion = AuthRequestHandlerActivity.Companion;
                authRequestHandlerActivity.finishWithResult(null);
                return Unit.INSTANCE;
            }
            case 4: {
                AuthRequestHandlerActivity authRequestHandlerActivity = (AuthRequestHandlerActivity) this.receiver;
                AuthRequestHandlerActivity.Companion companion = AuthRequestHandlerActivity.Companion;
                // Unlike cases 2 and 3, this case keeps the activity open and calls retry on it
                // instead of finishWithResult(null).
                authRequestHandlerActivity.retry();
                return Unit.INSTANCE;
            }
            case 5:
                // Cases 5 and 6 are identical; each returns getResponseInfo from a receiver cast
                // through cq0.
                return ((ads_mobile_sdk.oq) (cq0) this.receiver).getResponseInfo();
            case 6:
                return ((ads_mobile_sdk.oq) (cq0) this.receiver).getResponseInfo();
            case 7: {
                PagingViewModel pagingViewModel = (PagingViewModel) this.receiver;
                MutableStateFlow state = pagingViewModel.uiState;
                // Does nothing unless more can be loaded and no load is running.
                if (((PagingUiState) state.getValue()).canLoadMore && !((PagingUiState) state.getValue()).isLoading) {
                    Object value;
                    // Retries until state.i accepts the copy made from the value just read, so an
                    // update made in between is not overwritten. Cases 8, 10, 11, 16, 17 and 28
                    // use the same loop.
                    do {
                        value = state.getValue();
                    } while (!state.compareAndSet(value, PagingUiState.copy((PagingUiState) value, null, null, true, false, 7)));
                    // The job starts only after the compare-and-set succeeds. With
                    // EmptyCoroutineContext it runs on the view model scope's own dispatcher and
                    // is cancelled with that scope.
                    BuildersKt.launch(ViewModelKt.getViewModelScope(pagingViewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new PagingJob(pagingViewModel, null, 1));
                }
                // When the guard fails, nothing is updated or launched, and Unit is still
                // returned.
                return Unit.INSTANCE;
            }
            case 8: {
                MutableStateFlow state = ((ToggleViewModel) this.receiver).uiState;
                Object value;
                ToggleUiState toggleUiState;
                // isExpanded is flipped from the value read in the same attempt, so the toggle
                // applies to the latest state.
                do {
                    value = state.getValue();
                    toggleUiState = (ToggleUiState) value;
                } while (!state.compareAndSet(value, ToggleUiState.copy(toggleUiState, null, 0, null, 0, !toggleUiState.isExpanded, null, false, 111)));
                return Unit.INSTANCE;
            }
            case 9: {
                Fragment fragment = (PhotoFragment) this.receiver;
                int stability = PhotoFragment.STABILITY;
                String[] mimeTypes = {"image/jpeg", "image/png", "image/heif", "image/heic", "image/webp"};
                Intent intent = new Intent("android.intent.action.GET_CONTENT").setType("image/*")
                        .addCategory("android.intent.category.OPENABLE")
                        .putExtra("android.intent.extra.MIME_TYPES", mimeTypes);
                // The chosen photo comes back to the fragment under request code 100.
                fragment.startActivityForResult(Intent.createChooser(intent, fragment.getString(R.string.action_select_photo)), 100, null);
                return Unit.INSTANCE;
            }
            case 10: {
                MutableStateFlow state = ((OptionsViewModel) this.receiver).uiState;
                Object obj;
                // Cases 10 and 11 differ in one flag only: true here, false in case 11.
                do {
                    obj = state.getValue();
                } while (!state.compareAndSet(obj, OptionsUiState.copy((OptionsUiState) obj, false, null, 0L, false, false, false, false, false, false, false, false, true, null, false, 28671)));
                return Unit.INSTANCE;
            }
            case 11: {
                MutableStateFlow state = ((OptionsViewModel) this.receiver).uiState;
                Object obj;
                do {
                    obj = state.getValue();
                } while (!state.compareAndSet(obj, OptionsUiState.copy((OptionsUiState) obj, false, null, 0L, false, false, false, false, false, false, false, false, false, null, false, 28671)));
                return Unit.INSTANCE;
            }
            case 12: {
                // Cases 12, 13 and 14 each open one screen with an explicit intent and leave the
                // settings activity running; only case 15 finishes it.
                Context cvSettingsComposeActivity = (CvSettingsComposeActivity) this.receiver;
                int stability = CvSettingsComposeActivity.STABILITY;
                cvSettingsComposeActivity.startActivity(new Intent(cvSettingsComposeActivity, ReorderSectionsActivity.class));
                return Unit.INSTANCE;
            }
            case 13: {
                Context cvSettingsComposeActivity = (CvSettingsComposeActivity) this.receiver;
                int stability = CvSettingsComposeActivity.STABILITY;
                cvSettingsComposeActivity.startActivity(new Intent(cvSettingsComposeActivity, ChooseLanguageActivity.class));
                return Unit.INSTANCE;
            }
            case 14: {
                Context cvSettingsComposeActivity = (CvSettingsComposeActivity) this.receiver;
                int stability = CvSettingsComposeActivity.STABILITY;
                cvSettingsComposeActivity.startActivity(new Intent(cvSettingsComposeActivity, ChooseTemplateActivity.class));
                return Unit.INSTANCE;
            }
            case 15:
                ((CvSettingsComposeActivity) this.receiver).finish();
                return Unit.INSTANCE;
            case 16: {
                ImageEditViewModel imageEditViewModel = (ImageEditViewModel) this.receiver;
                MutableStateFlow state = imageEditViewModel.uiState;
                ImageEditUiState current = (ImageEditUiState) state.getValue();
                // Ignored while saving or loading. The job gets current, the snapshot read before
                // the flag was set.
                if (!current.isSaving && !current.isLoading) {
                    Object value;
                    do {
                        value = state.getValue();
                    } while (!state.compareAndSet(value, ImageEditUiState.copy((ImageEditUiState) value, true, null, 0.0f, 0.0f, 0.0f, 0.0f, 507)));
                    // The job runs on imageEditViewModel.dispatcher rather than the scope's
                    // default, as does case 17's job.
                    BuildersKt.launch(ViewModelKt.getViewModelScope(imageEditViewModel), imageEditViewModel.dispatcher, CoroutineStart.DEFAULT, new SuspendTask(imageEditViewModel, current, null, 6));
                }
                return Unit.INSTANCE;
            }
            case 17: {
                ImageEditViewModel imageEditViewModel = (ImageEditViewModel) this.receiver;
                MutableStateFlow state = imageEditViewModel.uiState;
                ImageEditUiState current = (ImageEditUiState) state.getValue();
                // Same guard as case 16, but the job launched here does not receive the snapshot.
                if (!current.isSaving && !current.isLoading) {
                    Object value;
                    do {
                        value = state.getValue();
                    } while (!state.compareAndSet(value, ImageEditUiState.copy((ImageEditUiState) value, true, null, 0.0f, 0.0f, 0.0f, 0.0f, 507)));
                    BuildersKt.launch(ViewModelKt.getViewModelScope(imageEditViewModel), imageEditViewModel.dispatcher, CoroutineStart.DEFAULT, new ImageEditJob(imageEditViewModel, null, 1));
                }
                return Unit.INSTANCE;
            }
            case 23: {
                ExamplesFragment fragment = (ExamplesFragment) this.receiver;
                ExamplesFragment.Companion companion = ExamplesFragment.Companion;
                // The launcher and the view model are read through the fragment's delegates before
                // the MainActivity check, so both are obtained even when nothing is launched.
                ExamplesLauncher launcher = (ExamplesLauncher) fragment.launcherDelegate.getValue();
                Context context = fragment.l();
                MainActivity activity = context instanceof MainActivity ? (MainActivity) context : null;
                ExamplesViewModel examplesViewModel = (ExamplesViewModel) fragment.viewModelDelegate.getValue();
                // Bound to generateExamplesClicked through id 24 and handed to the gate to run.
                FunctionReferenceInvoker functionReferenceInvoker = new FunctionReferenceInvoker(0, examplesViewModel, ExamplesViewModel.class, "generateExamplesClicked", "generateExamplesClicked()V", 0, 24);
                // The gate receives three callbacks: the generateExamplesClicked reference, a
                // FragmentAction bound to the fragment, and a LambdaDispatcher wrapping
                // SimpleAction and the activity. This method does not run any of them itself.
                FragmentAction fragmentAction = new FragmentAction(fragment, 2);
                SimpleAction simpleAction = new SimpleAction(1);
                // If the fragment's context is not a MainActivity, nothing is logged or launched.
                if (activity != null) {
                    Analytics analyticsLogger = launcher.analyticsLogger;
                    MenuType menuType = launcher.menuType;
                    Bundle bundle = new Bundle();
                    // The item_name parameter carries the label that Analytics.getMenuLabel gives
                    // for launcher.menuType.
                    bundle.putString("item_name", Analytics.getMenuLabel(menuType));
                    analyticsLogger.logEvent(R.string.analysis_event_examples_assistant_clicked, bundle);
                    AccessGate accessGate = launcher.accessGate;
                    LambdaDispatcher lambdaDispatcher = new LambdaDispatcher(23, simpleAction, activity);
                    int stability = AccessGate.STABILITY;
                    accessGate.launch(activity, functionReferenceInvoker, fragmentAction, lambdaDispatcher, null);
                }
                // Unit is returned whether or not the gate was reached.
                return Unit.INSTANCE;
            }
            case 24:
                ((ExamplesViewModel) this.receiver).generateExamplesClicked();
                return Unit.INSTANCE;
            case 25: {
                // Applies pending focus-event updates. With no active target, every pending event
                // node becomes Inactive.
                ma4 invalidationManager = (ma4) this.receiver;
                // The set in c is only tested for activeTarget. The set in d holds the pending
                // event nodes, and each node in it receives one state below: either on the
                // ancestor path or in a sweep.
                hy6 focusTargets = invalidationManager.c;
                hy6 eventNodes = invalidationManager.d;
                qa4 focusOwner = invalidationManager.a;
                hb4 activeTarget = focusOwner.g();
                if (activeTarget == null) {
                    Object[] elements = eventNodes.b;
                    long[] metadata = eventNodes.a;
                    // Metadata holds one long per group of eight slots. For example, with metadata
                    // of length 3, lastGroup is 1 and groups 0 and 1 are visited. A length below 2
                    // makes lastGroup negative and skips the sweep.
                    int lastGroup = metadata.length - 2;
                    if (lastGroup >= 0) {
                        int group = 0;
                        while (true) {
                            long word = metadata[group];
                            // The mask keeps bit 7 of a byte only when that byte has bit 7 set and
                            // bit 0 clear. The constant on the right is 0x8080808080808080L
                            // written as a signed long, so a word is skipped whole only when all
                            // eight of its bytes are like that.
                            if ((~word << 7 & word & 0x8080808080808080L) != -9187201950435737472L) {
                                // slotCount is 8 for every group before lastGroup and 7 for
                                // lastGroup. With lastGroup 1, group 0 gives ~(-1) = 0, shifted to
                                // 0, so 8; group 1 gives ~0 = -1, shifted to 1, so 7.
                                int slotCount = 8 - ((~(group - lastGroup)) >>> 31);
                                for (int slot = 0; slot < slotCount; slot++) {
                                    // A byte of 128 or more leaves its slot untouched, and a lower
                                    // byte sets that slot's element Inactive. Shifting by 8 brings
                                    // the next slot's byte into the low position.
                                    if ((word & 255) >= 128) {
                                        word >>= 8;
                                    } else {
                                        ((fa4) elements[(group << 3) + slot]).B(db4.Inactive);
                                        word >>= 8;
                                    }
                                }
                                // Only the last group yields 7, so this break ends the sweep after
                                // it. The check below ends the sweep when the last group was
                                // skipped by the mask test.
                                if (slotCount != 8) {
                                    break;
                                }
                            }
                            if (group == lastGroup) {
                                break;
                            } else {
                                group++;
                            }
                        }
                    }
                } else {
                    // For an unattached active target, pending nodes get no new state but are
                    // still cleared below.
                    if (activeTarget.n) {
                        // Updates the target first if it is pending, so that Y0 below returns its
                        // current state.
                        if (focusTargets.c(activeTarget)) {
                            activeTarget.Z0();
                        }
                        db4 focusState = activeTarget.Y0();
                        if (!activeTarget.a.n) {
                            q95.b("visitAncestors called on an unattached node");
                        }
                        jt6 node = activeTarget.a;
                        // The walk starts at activeTarget's own node a inside the layout node
                        // returned by zb2.m0. It then climbs through node.e and through parent
                        // layout nodes.
                        du5 layoutNode = zb2.m0(activeTarget);
                        int focusTargetCount = 0;
                        while (layoutNode != null) {
                            // 5120 is 1024 | 4096. A layout node whose aggregate mask has neither
                            // bit is skipped whole.
                            if ((((jt6) layoutNode.F.g).d_2 & 5120) != 0) {
                                while (node != null) {
                                    // A node with only bit 4096 in kindSet is not counted, but it
                                    // can still be updated when it is a pending fa4. A node with
                                    // bit 1024 raises the count even if it is not pending.
                                    int kindSet = node.c;
                                    if ((kindSet & 5120) != 0) {
                                        if ((kindSet & 1024) != 0) {
                                            // Counts the focus targets met on the way up, starting
                                            // with the active one.
                                            focusTargetCount++;
                                        }
                                        if ((node instanceof fa4) && eventNodes.c(node)) {
                                            // Nodes reached before the second focus target take
                                            // the active state; nodes beyond it get ActiveParent.
                                            // Each one is removed, so the sweep below sees only
                                            // nodes off the path.
                                            if (focusTargetCount <= 1) {
                                                ((fa4) node).B(focusState);
                                            } else {
                                                ((fa4) node).B(db4.ActiveParent);
                                            }
                                            eventNodes.l(node);
                                        }
                                    }
                                    node = node.e;
                                }
                            }
                            // Continues from the parent layout node's tail node; a null parent
                            // ends the walk.
                            layoutNode = layoutNode.v();
                            if (layoutNode != null) {
                                l77 nodes = layoutNode.F;
                                if (nodes != null) {
                                    node = (xwa) nodes.f;
                                    continue;
                                }
                            }
                            node = null;
                        }
                        // Pending nodes not on the ancestor path become Inactive.
                        Object[] elements = eventNodes.b;
                        long[] metadata = eventNodes.a;
                        int lastGroup = metadata.length - 2;
                        if (lastGroup >= 0) {
                            int group = 0;
                            while (true) {
                                long word = metadata[group];
                                if ((~word << 7 & word & 0x8080808080808080L) != -9187201950435737472L) {
                                    int slotCount = 8 - ((~(group - lastGroup)) >>> 31);
                                    for (int slot = 0; slot < slotCount; slot++) {
                                        if ((word & 255) >= 128) {
                                            word >>= 8;
                                        } else {
                                            ((fa4) elements[(group << 3) + slot]).B(db4.Inactive);
                                            word >>= 8;
                                        }
                                    }
                                    if (slotCount != 8) {
                                        break;
                                    }
                                }
                                if (group == lastGroup) {
                                    break;
                                } else {
                                    group++;
                                }
                            }
                        }
                    }
                }
                // focusOwner.d() runs when there is no target or when focusOwner.c reports
                // Inactive.
                if (focusOwner.g() == null || focusOwner.c.Y0() == db4.Inactive) {
                    focusOwner.d();
                }
                // Both pending sets and e are reset on every path, including when nothing above
                // was updated.
                focusTargets.b();
                eventNodes.b();
                invalidationManager.e = false;
                return Unit.INSTANCE;
            }
            case 26:
                ((AlertDialog) this.receiver).dismiss();
                return Unit.INSTANCE;
            case 27: {
                HostedCvViewModel hostedCvViewModel = (HostedCvViewModel) this.receiver;
                HostedCvRepository repository = hostedCvViewModel.getRepository();
                // The local table is cleared before switching to UPLOAD, so the reloads below
                // start from empty.
                repository.database.hostedCvDao().clear();
                hostedCvViewModel.getSelectedTab().setValue(HostedCvTab.UPLOAD);
                hostedCvViewModel.refreshUploadState();
                hostedCvViewModel.loadHostedCv();
                return Unit.INSTANCE;
            }
            case 28: {
                HostedCvViewModel hostedCvViewModel = (HostedCvViewModel) this.receiver;
                MutableStateFlow state = hostedCvViewModel.getCvState();
                // Surrounding whitespace is trimmed before both the check and the path, so " cv "
                // becomes "cv".
                String resumeName = StringsKt.trim((CharSequence) hostedCvViewModel.getTabName()).toString();
                // When the name is blank, this shows the failure toast and stores a copy with all
                // listed flags false; nothing is fetched.
                if (StringsKt.isBlank(resumeName)) {
                    Toasts.show(R.string.hosted_cv_upload_failed);
                    Object value;
                    do {
                        value = state.getValue();
                    } while (!state.compareAndSet(value, copyUploading((CvUiState) value, false)));
                } else {
                    Object value;
                    do {
                        value = state.getValue();
                    } while (!state.compareAndSet(value, copyUploading((CvUiState) value, true)));
                    // uploader is read before the request starts and reaches only the failure
                    // listener. The success path goes through ViewModelCallback with id 11,
                    // wrapped in SuccessListener with id 14.
                    UploadTracker uploader = hostedCvViewModel.getUploadTracker();
                    // The object path is "public-resumes/<name>.pdf", for example
                    // "public-resumes/cv.pdf". Its download URL is fetched; the result arrives
                    // through the task's listeners.
                    StorageReference reference = AppServices.getAuthClient().getReference("public-resumes/" + resumeName + ".pdf");
                    Task task = reference.getDownloadUrl();
                    // Nothing in this case sets isUploading back to false after a request is sent;
                    // only the blank-name branch stores false.
                    ViewModelCallback callback = new ViewModelCallback(hostedCvViewModel, 11);
                    // The failure listener receives resumeName and uploader.
                    task.addOnSuccessListener(new SuccessListener(callback, 14)).addOnFailureListener(new FailureListener(2, hostedCvViewModel, resumeName, uploader));
                }
                return Unit.INSTANCE;
            }
            // Every id not listed above, 29 and up included, calls onRetryClicked, so the receiver
            // must be a HostedCvViewModel.
            default:
                ((HostedCvViewModel) this.receiver).onRetryClicked();
                return Unit.INSTANCE;
        }
    }

    /** The hosted-CV state with only isUploading replaced (the data-class copy with mask 59). */
    private static CvUiState copyUploading(CvUiState old, boolean uploading) {
        // The positional order is signedIn, hasError, isUploading, isPublished, isSaving,
        // isUpdating, so uploading goes in the third place.
        return new CvUiState(old.getSignedIn(), old.getHasError(), uploading, old.isPublished(), old.isSaving(), old.isUpdating());
    }
}

/*
 * Acts as a no-argument callback bound to one receiver, with the action chosen by an integer kind.
 * invoke switches on kind, casts the bound receiver to the type that branch expects, and then runs
 * one action. It may call a method, start or finish an activity, or launch a coroutine. Several
 * branches update a MutableStateFlow through a compareAndSet retry loop, so each change is applied
 * to the latest value. Kind 28 rebuilds focus states after an invalidation, and any kind without
 * its own case dismisses a DismissController.
 */
package unnamed;

import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlinx.coroutines.flow.MutableStateFlow;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import java.util.Set;

import mivirio.cvbuilder.AppServices;
import mivirio.cvbuilder.MainActivity;
import mivirio.cvbuilder.R;
import mivirio.cvbuilder.enums.MenuType;
import mivirio.cvbuilder.ui.cvsettings.CvSettingsComposeActivity;
import mivirio.cvbuilder.ui.details.DetailsFragment;
import mivirio.cvbuilder.ui.onboarding.OnboardAiAssistantActivity;
import mivirio.cvbuilder.ui.reorder.ReorderSectionsActivity;
import mivirio.cvbuilder.ui.selectlanguage.ChooseLanguageActivity;
import mivirio.cvbuilder.ui.selecttemplate.ChooseTemplateActivity;
import mivirio.cvbuilder.ui.signin.AuthRequestHandlerActivity;

public final class FactoryCounter extends FunctionReferenceImpl implements Function0 {
    /**
     * Branch selector for invoke; it is fixed at construction.
     */
    public final int kind;

    /**
     * Passes the function-reference metadata to the superclass unchanged and stores k as the
     * selector; case 26 builds a kind 27 instance this way.
     */
    public FactoryCounter(int v, Object a, Class c, String n, String sig, int s, int k) {
        super(v, a, c, n, sig, s);
        this.kind=k;
    }
    /**
     * Binds AppServices.INSTANCE as the receiver. The reflective name and signature depend only on
     * whether v is 21, while v itself becomes the kind, so 18, 19, 20 and 21 each select their own
     * invoke branch.
     */
    public FactoryCounter(int v) {
        super(0, AppServices.INSTANCE, AppServices.class, v == 21 ? "isPermanentFirebaseUser" : "getFirebaseUserId", v == 21 ? "isPermanentFirebaseUser()Z" : "getFirebaseUserId()Ljava/lang/String;", 0);
        this.kind=v;
    }

    /**
     * Kind 29 has no case of its own, so invoke reaches its default branch, which dismisses this
     * controller.
     */
    public FactoryCounter(DismissController dialog) {
        super(0, dialog, DismissController.class, "dismiss", "dismiss()V", 0);
        this.kind = 29;
    }

    /**
     * Kind 28 makes invoke run the focus-invalidation branch on this invalidator.
     */
    public FactoryCounter(FocusInvalidator invalidator) {
        super(0, invalidator, FocusInvalidator.class, "invalidateNodes", "invalidateNodes()V", 0);
        this.kind = 28;
    }

    /**
     * Each branch casts receiver to its own type, so a kind paired with a receiver of another type
     * throws ClassCastException. Action branches return Unit.INSTANCE, while kinds 1, 5, 6 and 18
     * through 22 return the called method's result.
     */
    @Override
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        switch (this.kind) {
            case 0: {
                ((AiRewriteViewModel)this.receiver).startLoading();
                return unit;
            }
            case 1: {
                return ((ads_mobile_sdk.oq)((AdRequestHolder)this.receiver)).getResponseInfo();
            }
            case 2: {
                ((AuthRequestHandlerActivity)this.receiver).completeSignIn(null);
                return unit;
            }
            case 3: {
                ((AuthRequestHandlerActivity)this.receiver).completeSignIn(null);
                return unit;
            }
            case 4: {
                ((AuthRequestHandlerActivity)this.receiver).resumeAuth();
                return unit;
            }
            case 5: {
                return ((ads_mobile_sdk.oq)((AdLoaderHolder)this.receiver)).getResponseInfo();
            }
            case 6: {
                return ((ads_mobile_sdk.oq)((AdLoaderHolder)this.receiver)).getResponseInfo();
            }
            case 7: {
                ConsentStateHolder consentStateHolder = (ConsentStateHolder)this.receiver;
                MutableStateFlow stateFlow = consentStateHolder.stateFlow;
                // The state is changed and a sync launched only while enabled and not already
                // syncing, so repeated calls during a sync do nothing.
                if (((ConsentState)stateFlow.getValue()).enabled && !((ConsentState)stateFlow.getValue()).syncing) {
                    Object current;
                    // retry until the state update wins
                    while (!stateFlow.compareAndSet(current = stateFlow.getValue(), ConsentState.copy$default((ConsentState)current, null, null, true, false, 7))) {}
                    // The sync coroutine is launched only after the new state has been published.
                    BuildersKt.launch(SharedHelpers.getViewModelScope(consentStateHolder), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ConsentSyncAction(consentStateHolder, null, 1));
                }
                return unit;
            }
            case 8: {
                MutableStateFlow uiState = ((ChooseTemplateViewModel)this.receiver).uiState;
                Object current;
                ChooseTemplateViewState state;
                // Each retry rebuilds the copy from the freshly read value, so a concurrent change
                // is not lost and the flag flips exactly once: false becomes true, and true
                // becomes false.
                do {
                    current = uiState.getValue();
                    state = (ChooseTemplateViewState)current;
                } while (!uiState.compareAndSet(current, ChooseTemplateViewState.copy$default(state, null, 0, null, 0, !state.isColorPickerVisible, null, false, 111)));
                return unit;
            }
            case 9: {
                ContactInfoFragment contactInfoFragment = (ContactInfoFragment)this.receiver;
                // Asks for any image but narrows the picker to these five MIME types through
                // EXTRA_MIME_TYPES; the chosen file comes back to the fragment under request code
                // 100.
                String[] mimeTypes = {"image/jpeg", "image/png", "image/heif", "image/heic", "image/webp"};
                Intent intent = new Intent("android.intent.action.GET_CONTENT").setType("image/*").addCategory("android.intent.category.OPENABLE").putExtra("android.intent.extra.MIME_TYPES", mimeTypes);
                contactInfoFragment.startActivityForResult(Intent.createChooser(intent, contactInfoFragment.getString(R.string.action_select_photo)), 100, null);
                return unit;
            }
            case 10: {
                MutableStateFlow state = ((ContactInfoViewModel)this.receiver).state;
                Object current;
                // Cases 10 and 11 differ only in one boolean passed to copyWith, true here and
                // false in case 11, with the same mask 28671.
                while (!state.compareAndSet(current = state.getValue(), ContactInfoViewState.copyWith((ContactInfoViewState)current, false, null, 0L, false, false, false, false, false, false, false, false, true, null, false, 28671))) {}
                return unit;
            }
            case 11: {
                MutableStateFlow state = ((ContactInfoViewModel)this.receiver).state;
                Object current;
                while (!state.compareAndSet(current = state.getValue(), ContactInfoViewState.copyWith((ContactInfoViewState)current, false, null, 0L, false, false, false, false, false, false, false, false, false, null, false, 28671))) {}
                return unit;
            }
            case 12: {
                CvSettingsComposeActivity activity = (CvSettingsComposeActivity)this.receiver;
                activity.startActivity(new Intent((Context)activity, ReorderSectionsActivity.class));
                return unit;
            }
            case 13: {
                CvSettingsComposeActivity activity = (CvSettingsComposeActivity)this.receiver;
                activity.startActivity(new Intent((Context)activity, ChooseLanguageActivity.class));
                return unit;
            }
            case 14: {
                CvSettingsComposeActivity activity = (CvSettingsComposeActivity)this.receiver;
                activity.startActivity(new Intent((Context)activity, ChooseTemplateActivity.class));
                return unit;
            }
            case 15: {
                ((CvSettingsComposeActivity)this.receiver).finish();
                return unit;
            }
            case 16: {
                SyncViewModel syncViewModel = (SyncViewModel)this.receiver;
                MutableStateFlow stateFlow = syncViewModel.stateFlow;
                SyncState state = (SyncState)stateFlow.getValue();
                // Prevents a second run: nothing happens while a run is in progress or after it
                // has completed.
                if (!state.inProgress && !state.completed) {
                    Object current;
                    while (!stateFlow.compareAndSet(current = stateFlow.getValue(), SyncState.copy$default((SyncState)current, true, null, 0.0F, 0.0F, 0.0F, 0.0F, 507))) {}
                    // SuspendedTaskRunner receives the state read before the compareAndSet, not
                    // the updated copy.
                    BuildersKt.launch(SharedHelpers.getViewModelScope(syncViewModel), syncViewModel.dispatcher, CoroutineStart.DEFAULT, new SuspendedTaskRunner(syncViewModel, state, null, 6));
                }
                return unit;
            }
            case 17: {
                SyncViewModel syncViewModel = (SyncViewModel)this.receiver;
                MutableStateFlow stateFlow = syncViewModel.stateFlow;
                SyncState state = (SyncState)stateFlow.getValue();
                if (!state.inProgress && !state.completed) {
                    Object current;
                    while (!stateFlow.compareAndSet(current = stateFlow.getValue(), SyncState.copy$default((SyncState)current, true, null, 0.0F, 0.0F, 0.0F, 0.0F, 507))) {}
                    // Same guard and state update as case 16, but this branch launches
                    // SyncSuspendAction instead.
                    BuildersKt.launch(SharedHelpers.getViewModelScope(syncViewModel), syncViewModel.dispatcher, CoroutineStart.DEFAULT, new SyncSuspendAction(syncViewModel, null, 1));
                }
                return unit;
            }
            case 18: {
                ((AppServices)this.receiver).getClass();
                return AppServices.isUserSignedIn();
            }
            // Kinds 19 and 20 share this branch.
            case 19: 
            case 20: {
                ((AppServices)this.receiver).getClass();
                return AppServices.getCurrentUserId();
            }
            case 21: {
                ((AppServices)this.receiver).getClass();
                return AppServices.isNonAnonymousUserSignedIn();
            }
            case 22: {
                return ((ConfigSource)this.receiver).getConfig();
            }
            case 23: {
                DetailsFragment detailsFragment = (DetailsFragment)this.receiver;
                Set sectionsWithScanButton = DetailsFragment.sectionsWithScanButton;
                // Cases 23 and 24 are identical: both open OnboardAiAssistantActivity through the
                // fragment's result launcher.
                detailsFragment.editorResultLauncher.launch(new Intent(detailsFragment.requireContext(), OnboardAiAssistantActivity.class), null);
                return unit;
            }
            case 24: {
                DetailsFragment detailsFragment = (DetailsFragment)this.receiver;
                Set sectionsWithScanButton = DetailsFragment.sectionsWithScanButton;
                detailsFragment.editorResultLauncher.launch(new Intent(detailsFragment.requireContext(), OnboardAiAssistantActivity.class), null);
                return unit;
            }
            case 25: {
                ((DetailsViewModel)this.receiver).onScreenResumed();
                return unit;
            }
            case 26: {
                ExamplesComposeFragment fragment = (ExamplesComposeFragment)this.receiver;
                AssistantHelper helper = (AssistantHelper)fragment.assistantHelper.getValue();
                Context context = fragment.getContext();
                MainActivity activity = null;
                if (context instanceof MainActivity) {
                    activity = (MainActivity)context;
                }
                // These callbacks are built before the MainActivity check, so they are created
                // even when no assistant is shown. onGenerate has kind 27, which calls
                // generateExamples on the view model.
                FactoryCounter onGenerate = new FactoryCounter(0, (ExamplesViewModel)fragment.viewModel.getValue(), ExamplesViewModel.class, "generateExamplesClicked", "generateExamplesClicked()V", 0, 27);
                FragmentAction fragmentAction = new FragmentAction(fragment, 2);
                NumberedAction numberedAction = new NumberedAction(19);
                // The assistant is logged and shown only when the fragment's context is a
                // MainActivity; otherwise this branch does nothing.
                if (activity != null) {
                    Analytics analytics = helper.analytics;
                    MenuType menuType = helper.menuType;
                    Bundle bundle = new Bundle();
                    bundle.putString("item_name", Analytics.getMenuLabel(menuType));
                    analytics.logEvent(R.string.analysis_event_examples_assistant_clicked, bundle);
                    helper.assistantLauncher.showAssistant(activity, onGenerate, fragmentAction, new ActivityAction(21, numberedAction, activity));
                }
                return unit;
            }
            case 27: {
                ((ExamplesViewModel)this.receiver).generateExamples();
                return unit;
            }
            case 28: {
                FocusInvalidator invalidator = (FocusInvalidator)this.receiver;
                NodeSet focusTargetNodes = invalidator.focusTargetNodes;
                NodeSet focusEventNodes = invalidator.focusEventNodes;
                FocusOwner focusOwner = invalidator.focusOwner;
                FocusNode activeNode = focusOwner.getActiveNode();
                if (activeNode == null) {
                    // With no active node, every pending focus event node is reset to Inactive.
                    Object[] elements = focusEventNodes.elements;
                    long[] controlBytes = focusEventNodes.controlBytes;
                    // Groups 0 through controlBytes.length - 2 are scanned; fewer than two control
                    // words means nothing is visited.
                    int lastGroup = controlBytes.length - 2;
                    if (lastGroup >= 0) {
                        int group = 0;
                        while (true) {
                            long word = controlBytes[group];
                            // visit the occupied slots of this group of eight
                            if ((~word << 7 & word & 0x8080808080808080L) != -9187201950435737472L) {
                                // Gives 8 for every group before lastGroup and 7 for lastGroup.
                                // With lastGroup 1, group 0 gives ~(-1) >>> 31 = 0, and group 1
                                // gives ~0 >>> 31 = 1.
                                int slotCount = 8 - (~(group - lastGroup) >>> 31);
                                for (int slot = 0; slot < slotCount; slot++) {
                                    // A control byte below 128 marks an occupied slot, whose
                                    // element sits at index group * 8 + slot.
                                    if ((word & 0xffL) < 128L) {
                                        ((ValueStateOwner)elements[(group << 3) + slot]).setState(StateValue.Inactive);
                                    }
                                    // Moves the next slot's control byte into the low eight bits.
                                    word >>= 8;
                                }
                                // Only lastGroup has fewer than eight slots, so the scan ends
                                // there.
                                if (slotCount != 8) {
                                    break;
                                }
                            }
                            if (group == lastGroup) {
                                break;
                            }
                            group++;
                        }
                    }
                } else if (activeNode.isAttached) {
                    // The active node is detached when it was itself queued as an invalidated
                    // focus target.
                    if (focusTargetNodes.contains(activeNode)) {
                        activeNode.detach();
                    }
                    StateValue focusState = activeNode.getFocusState();
                    // The ancestor walk requires the active node's modifier node to be attached.
                    if (!activeNode.node.isAttached) {
                        throw new IllegalStateException("visitAncestors called on an unattached node");
                    }
                    ModifierNode node = activeNode.node;
                    LayoutNodeHolder layoutNode = ParcelWriter.findLayoutNode(activeNode);
                    int focusTargetCount = 0;
                    // Walks from the active node up its modifier chain, then through each ancestor
                    // layout node's chain starting at its tail node.
                    while (layoutNode != null) {
                        // Mask 0x1400 skips layout nodes whose chain holds neither relevant kind;
                        // the 0x400 bit alone marks a focus target.
                        if ((layoutNode.coordinator.headNode.childMask & 0x1400) != 0) {
                            for (; node != null; node = node.parent) {
                                int kindMask = node.kindMask;
                                if ((kindMask & 0x1400) != 0) {
                                    if ((kindMask & 0x400) != 0) {
                                        focusTargetCount++;
                                    }
                                    // With a count of 1, an event node gets the active node's
                                    // state; once a second target has been passed, the count is 2
                                    // and it gets ActiveParent.
                                    if (node instanceof ValueStateOwner && focusEventNodes.contains(node)) {
                                        // only the nearest focus target passes its own state on
                                        if (focusTargetCount <= 1) {
                                            ((ValueStateOwner)node).setState(focusState);
                                        } else {
                                            ((ValueStateOwner)node).setState(StateValue.ActiveParent);
                                        }
                                        // Removed so the sweep below does not reset it to
                                        // Inactive.
                                        focusEventNodes.remove(node);
                                    }
                                }
                            }
                        }
                        // A missing parent layout node or coordinator sets node to null and ends
                        // the walk.
                        layoutNode = layoutNode.getParent();
                        if (layoutNode != null) {
                            NodeCoordinator coordinator = layoutNode.coordinator;
                            if (coordinator != null) {
                                node = coordinator.tailNode;
                                continue;
                            }
                        }
                        node = null;
                    }
                    // Pending event nodes not reached among the ancestors fall back to Inactive.
                    Object[] elements = focusEventNodes.elements;
                    long[] controlBytes = focusEventNodes.controlBytes;
                    int lastGroup = controlBytes.length - 2;
                    if (lastGroup >= 0) {
                        int group = 0;
                        while (true) {
                            long word = controlBytes[group];
                            if ((~word << 7 & word & 0x8080808080808080L) != -9187201950435737472L) {
                                int slotCount = 8 - (~(group - lastGroup) >>> 31);
                                for (int slot = 0; slot < slotCount; slot++) {
                                    if ((word & 0xffL) < 128L) {
                                        ((ValueStateOwner)elements[(group << 3) + slot]).setState(StateValue.Inactive);
                                    }
                                    word >>= 8;
                                }
                                if (slotCount != 8) {
                                    break;
                                }
                            }
                            if (group == lastGroup) {
                                break;
                            }
                            group++;
                        }
                    }
                }
                // Focus is cleared when nothing is active, or when the root reports Inactive after
                // these updates.
                if (focusOwner.getActiveNode() == null || focusOwner.rootFocusNode.getFocusState() == StateValue.Inactive) {
                    focusOwner.clearFocus();
                }
                // Both pending sets are emptied and the flag is reset so the next invalidation can
                // be scheduled.
                focusTargetNodes.clear();
                focusEventNodes.clear();
                invalidator.invalidationScheduled = false;
                return unit;
            }
            // Reached by kind 29 and by any other kind without a case.
            default: {
                ((DismissController)this.receiver).dismiss();
                return unit;
            }
        }
    }
}

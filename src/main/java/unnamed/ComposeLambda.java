/*
 * Runs one two-argument callback whose behavior is chosen by an integer id fixed at construction,
 * and casts the captured object to whatever type that id expects. Most ids treat the arguments as
 * a Compose composer and a changed-flags integer. They emit a screen for a fragment or activity:
 * first they check whether the group can be skipped, then they read view models from the capture
 * and cache method-reference callbacks in the composer's remembered slots. Two ids hand off to
 * separate content objects, and one draws settings without a skip check. One id is a character
 * search over a text sequence that returns an index-length pair.
 */
package unnamed;

import kotlin.coroutines.EmptyCoroutineContext;
import androidx.compose.runtime.SnapshotStateKt;
import kotlin.jvm.internal.Intrinsics;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import kotlin.Lazy;
import kotlin.Pair;
import kotlin.text.StringsKt;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.reflect.KFunction;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function0;
import kotlin.Unit;
import androidx.compose.ui.graphics.Color;
import androidx.compose.ui.text.TextStyle;

import androidx.compose.material3.TextKt;
import androidx.compose.ui.res.StringResources_androidKt;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;

import mivirio.cvbuilder.R;
import mivirio.cvbuilder.ui.plus.SuperPurchaseActivity;
import mivirio.cvbuilder.ui.plus.SuperUserActivity;
import mivirio.cvbuilder.ui.resignation.ResignationLetterFragment;
import mivirio.cvbuilder.ui.resumescan.ResumeScanComposeFragment;
import mivirio.cvbuilder.ui.reviewrequest.ReviewRequestActivity;
import mivirio.cvbuilder.ui.segmentation.SegOnboardActivity;
import mivirio.cvbuilder.ui.settings.SettingsFragment;
import mivirio.cvbuilder.ui.viewcv.ViewCvComposeFragment;

/**
 * Each instance is bound to one id and one capture, and nothing checks that they match until
 * invoke; a capture of the wrong type fails with ClassCastException there.
 */
public final class ComposeLambda implements Function2 {
    /**
     * Selects the branch in invoke; any id without its own case falls to the default view-CV
     * branch.
     */
    public final int classId;
    /**
     * Owner of the behavior, which is a fragment, activity, view model or char array depending on
     * classId.
     */
    public final Object capture;

    public ComposeLambda(Object capture, int classId) {
        this.classId = classId;
        this.capture = capture;
    }

    // The middle argument is ignored.
    public ComposeLambda(Object capture, int ignored, int classId) {
        this.classId = classId;
        this.capture = capture;
    }

    /**
     * Returns Unit for the screen branches, and a Pair or null for id 11. The meaning of obj and
     * obj2 differs per id, so callers must pass what the chosen branch casts them to.
     */
    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Stays null unless id 11 finds a match or id 12 shows a cancel button.
        Object result = null;
        Composer.Companion composerCompanion = Composer.Companion;
        Unit unit = Unit.INSTANCE;
        Object captured = this.capture;
        switch (this.classId) {
            case 0: {
                ResignationLetterFragment resignationLetterFragment = (ResignationLetterFragment) captured;
                ComposerImpl composer = (ComposerImpl) obj;
                int intValue = (Integer) obj2;
                // Reads the Compose changed flags: low two bits equal to 2 mean no parameter
                // changed, so shouldCompose is false, and bit 0 is passed as the force flag.
                // Example: flags 2 give false and 0, which lets the composer skip; flags 3 give
                // true and 1.
                boolean shouldCompose = (intValue & 3) != 2;
                int i = intValue & 1;
                // When the composer reports nothing to redo, skipToGroupEnd keeps the previous
                // output instead of emitting it again.
                if (composer.shouldExecute(shouldCompose, i)) {
                    ResignationLetterScreenKt.ResignationLetterScreen(
                            (CvEditorViewModel) resignationLetterFragment.viewModelDelegate.getValue(),
                            composer, 8);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 2: {
                ResumeScanComposeFragment resumeScanComposeFragment = (ResumeScanComposeFragment) captured;
                Lazy lazyHelper = resumeScanComposeFragment.lazyHelper;
                ComposerImpl composer = (ComposerImpl) obj;
                int intValue = (Integer) obj2;
                boolean shouldCompose = (intValue & 3) != 2;
                int i = intValue & 1;
                if (composer.shouldExecute(shouldCompose, i)) {
                    FirebaseRemoteConfig remoteConfig =
                            (FirebaseRemoteConfig) resumeScanComposeFragment.remoteConfig.getValue();
                    // A remote-config boolean picks between the freemium scan screen and the plain
                    // scan screen on every composition.
                    if (RemoteConfigKt.getBooleanValue(remoteConfig, R.string.REMOTE_CONFIG_KEY_RESUME_SCAN_FREEMIUM)) {
                        // The two branches use distinct group keys, so the composer replaces the
                        // group rather than reusing it when the config value flips.
                        composer.startReplaceGroup(-309815662);
                        FreemiumViewModel freemiumViewModel =
                                (FreemiumViewModel) resumeScanComposeFragment.freemiumViewModelDelegate.getValue();
                        // Each rememberedValue/updateRememberedValue pair takes the next slot in
                        // order, so the four callbacks below must keep this order. A callback is
                        // rebuilt only when its owner instance changed or its slot is still empty.
                        boolean changedFragment = composer.changedInstance(resumeScanComposeFragment);
                        Object onClickUpgrade = composer.rememberedValue();
                        if (changedFragment || onClickUpgrade == composerCompanion.getEmpty()) {
                            ViewActionFunction reference = new ViewActionFunction(0, resumeScanComposeFragment,
                                    ResumeScanComposeFragment.class, "onClickUpgrade", "onClickUpgrade()V", 0, 21);
                            composer.updateRememberedValue(reference);
                            onClickUpgrade = reference;
                        }
                        Function0 upgradeAction = (Function0) (KFunction) onClickUpgrade;
                        boolean changedFragment1 = composer.changedInstance(resumeScanComposeFragment);
                        Object onClickWatchAd = composer.rememberedValue();
                        if (changedFragment1 || onClickWatchAd == composerCompanion.getEmpty()) {
                            ViewActionFunction reference = new ViewActionFunction(0, resumeScanComposeFragment,
                                    ResumeScanComposeFragment.class, "onClickWatchAd", "onClickWatchAd()V", 0, 22);
                            composer.updateRememberedValue(reference);
                            onClickWatchAd = reference;
                        }
                        Function0 watchAdAction = (Function0) (KFunction) onClickWatchAd;
                        // The two ad-prompt callbacks bind to the Entitlements object from the
                        // fragment's lazy helper, not to the fragment, so they are keyed on that
                        // object's identity.
                        Entitlements shownManager = (Entitlements) lazyHelper.getValue();
                        boolean changedShown = composer.changedInstance(shownManager);
                        Object onPromptShown = composer.rememberedValue();
                        if (changedShown || onPromptShown == composerCompanion.getEmpty()) {
                            onPromptShown = new ViewActionFunction(0, shownManager, Entitlements.class,
                                    "onCvScanRewardedAdPromptShown", "onCvScanRewardedAdPromptShown()V", 0, 23);
                            composer.updateRememberedValue(onPromptShown);
                        }
                        Function0 promptShownAction = (Function0) (KFunction) onPromptShown;
                        Entitlements acceptedManager = (Entitlements) lazyHelper.getValue();
                        boolean changedAccepted = composer.changedInstance(acceptedManager);
                        Object onPromptAccepted = composer.rememberedValue();
                        if (changedAccepted || onPromptAccepted == composerCompanion.getEmpty()) {
                            onPromptAccepted = new ViewActionFunction(0, acceptedManager, Entitlements.class,
                                    "onCvScanRewardedAdPromptAccepted", "onCvScanRewardedAdPromptAccepted()V", 0, 24);
                            composer.updateRememberedValue(onPromptAccepted);
                        }
                        FreemiumScanScreenKt.FreemiumScanScreen(freemiumViewModel, upgradeAction, watchAdAction,
                                promptShownAction, (Function0) (KFunction) onPromptAccepted, composer,
                                8);
                        composer.endReplaceGroup();
                    } else {
                        // The plain scan path needs only the scan view model and caches no
                        // callbacks.
                        composer.startReplaceGroup(-309308502);
                        ResumeScanScreenKt.ResumeScanScreen(
                                (ReportBuilder) resumeScanComposeFragment.scanViewModelDelegate.getValue(), composer,
                                8);
                        composer.endReplaceGroup();
                    }
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 4:
                // Builds a fresh ReviewRequestContent on every call and passes both arguments
                // through unchanged.
                return new ReviewRequestContent((ReviewRequestActivity) captured).invoke(obj, obj2);
            case 5: {
                SegOnboardActivity segOnboardActivity = (SegOnboardActivity) captured;
                ComposerImpl composer = (ComposerImpl) obj;
                int intValue = (Integer) obj2;
                boolean shouldCompose = (intValue & 3) != 2;
                int i = intValue & 1;
                if (composer.shouldExecute(shouldCompose, i)) {
                    // Three view models come from the activity; only the two callbacks below are
                    // cached in the composer.
                    OnboardViewModel onboardViewModel = segOnboardActivity.getOnboardingViewModel();
                    SegChooseTemplateViewModel segmentationViewModel =
                            (SegChooseTemplateViewModel) segOnboardActivity.segmentationViewModel.getValue();
                    SegResumeImportViewModel permissionViewModel =
                            (SegResumeImportViewModel) segOnboardActivity.permissionViewModel.getValue();
                    boolean changedActivity = composer.changedInstance(segOnboardActivity);
                    Object requestPermission = composer.rememberedValue();
                    if (changedActivity || requestPermission == composerCompanion.getEmpty()) {
                        ActionDispatcher3 reference = new ActionDispatcher3(0, segOnboardActivity,
                                SegOnboardActivity.class, "requestNotificationPermission",
                                "requestNotificationPermission()V", 0, 6);
                        composer.updateRememberedValue(reference);
                        requestPermission = reference;
                    }
                    Function0 requestPermissionAction = (Function0) (KFunction) requestPermission;
                    boolean changedActivity1 = composer.changedInstance(segOnboardActivity);
                    Object backToPrevious = composer.rememberedValue();
                    if (changedActivity1 || backToPrevious == composerCompanion.getEmpty()) {
                        ActionDispatcher3 reference = new ActionDispatcher3(0, segOnboardActivity,
                                SegOnboardActivity.class, "backToPreviousActivity", "backToPreviousActivity()V", 0, 7);
                        composer.updateRememberedValue(reference);
                        backToPrevious = reference;
                    }
                    // The last argument, 0x48 | 8 << 6, is 0x48 | 0x200, which is 0x248 or 584,
                    // passed as the screen's changed flags.
                    SerializationUtil.SegOnboardScreen(onboardViewModel, segmentationViewModel, permissionViewModel,
                            requestPermissionAction, (Function0) (KFunction) backToPrevious, composer,
                            0x48 | 8 << 6);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 9:
                // Builds a fresh SettingsContent on every call and forwards both arguments.
                return new SettingsContent((SettingsFragment) captured).invoke(obj, obj2);
            // Draws settings with no skip check. It ignores obj2 and passes updateChangedFlags(9)
            // as the flags, and here the captured object is the view model itself.
            case 10: {
                SettingsViewModel settingsViewModel = (SettingsViewModel) captured;
                Composer composer = (Composer) obj;
                SettingsScreenKt.SettingsScreen(settingsViewModel, composer, RecomposeScopeImplKt.updateChangedFlags(9));
                return unit;
            }
            // Searches obj for any of the captured chars, case-sensitive, starting at index obj2,
            // and reports a one-character match. Example: with chars {',', ';'} and text "a,b",
            // start 0 gives index 1 and Pair(1, 1), while start 2 finds nothing and returns null.
            case 11: {
                char[] chars = (char[]) captured;
                CharSequence sequence = (CharSequence) obj;
                int startIndex = (Integer) obj2;
                int index = StringsKt.indexOfAny(sequence, chars, startIndex, false);
                if (index >= 0) {
                    result = new Pair(Integer.valueOf(index), Integer.valueOf(1));
                }
                return result;
            }
            case 12: {
                SuperPurchaseActivity superPurchaseActivity = (SuperPurchaseActivity) captured;
                ComposerImpl composer = (ComposerImpl) obj;
                int intValue = (Integer) obj2;
                boolean shouldCompose = (intValue & 3) != 2;
                int i = intValue & 1;
                if (composer.shouldExecute(shouldCompose, i)) {
                    SuperPurchaseViewModel viewModel = superPurchaseActivity.viewModel;
                    // viewModel is lateinit, so reading it before assignment throws
                    // UninitializedPropertyAccessException; the activity must set it before its
                    // content is composed.
                    if (viewModel == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                        throw null;
                    }
                    // Collects the view-state flow as Compose state; reading getValue here ties
                    // this composition to later state changes.
                    SuperPurchaseViewState state = (SuperPurchaseViewState) SnapshotStateKt.collectAsState(viewModel.viewState, EmptyCoroutineContext.INSTANCE, composer, 8, 1).getValue();
                    // The field is read again, so the price callback closes over whichever
                    // instance is current at this point.
                    SuperPurchaseViewModel viewModel1 = superPurchaseActivity.viewModel;
                    if (viewModel1 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                        throw null;
                    }
                    boolean changedViewModel = composer.changedInstance(viewModel1);
                    Object onClickPrice = composer.rememberedValue();
                    if (changedViewModel || onClickPrice == composerCompanion.getEmpty()) {
                        // The price callback forwards the chosen plan to the view model, then runs
                        // a TaskInvoker built on the activity with argument 1.
                        Function1 reference = type -> {
                            viewModel1.onClickPriceButton((PlanType) type);
                            new TaskInvoker(superPurchaseActivity, 1).invoke();
                            return unit;
                        };
                        composer.updateRememberedValue(reference);
                        onClickPrice = reference;
                    }
                    Function1 priceAction = (Function1) onClickPrice;
                    boolean changedActivity = composer.changedInstance(superPurchaseActivity);
                    Object onClose = composer.rememberedValue();
                    if (changedActivity || onClose == composerCompanion.getEmpty()) {
                        // Closing finishes the activity.
                        onClose = (Function0) () -> {
                            superPurchaseActivity.finish();
                            return unit;
                        };
                        composer.updateRememberedValue(onClose);
                    }
                    Function0 closeAction = (Function0) onClose;
                    // Without a cancel button, result stays null and the screen receives a null
                    // cancel callback. Both branches still open and close a keyed group, so the
                    // slot layout stays consistent between the two cases.
                    if (superPurchaseActivity.hasCancelButton) {
                        composer.startReplaceGroup(1946288356);
                        boolean changedActivity1 = composer.changedInstance(superPurchaseActivity);
                        Object onClickCancel = composer.rememberedValue();
                        if (changedActivity1 || onClickCancel == composerCompanion.getEmpty()) {
                            ViewActionFunction reference = new ViewActionFunction(0, superPurchaseActivity,
                                    SuperPurchaseActivity.class, "onClickCancel", "onClickCancel()V", 0, 30);
                            composer.updateRememberedValue(reference);
                            onClickCancel = reference;
                        }
                        result = (KFunction) onClickCancel;
                        composer.endReplaceGroup();
                    } else {
                        composer.startReplaceGroup(1946373513);
                        composer.endReplaceGroup();
                    }
                    SuperPurchaseScreenKt.SuperPurchaseScreen(state, priceAction, closeAction, (Function0) result, composer,
                            0);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 13: {
                SuperUserActivity superUserActivity = (SuperUserActivity) captured;
                ComposerImpl composer = (ComposerImpl) obj;
                int intValue = (Integer) obj2;
                boolean shouldCompose = (intValue & 3) != 2;
                int i = intValue & 1;
                if (composer.shouldExecute(shouldCompose, i)) {
                    // Only the isPro flag from the activity's Entitlements reaches the screen, and
                    // no callbacks are cached.
                    SuperUserScreenKt.SuperUserScreen(
                            ((Entitlements) superUserActivity.lazyHelper.getValue()).isPro(), composer, 0);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 19: {
                ExamplesComposeFragment examplesFragment = (ExamplesComposeFragment) captured;
                ComposerImpl composer = (ComposerImpl) obj;
                int intValue = (Integer) obj2;
                // Applies the same skip test as the other screens, written inline.
                if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
                    ExamplesScreenKt.ExamplesScreen((ExamplesViewModel) examplesFragment.viewModel.getValue(), composer, 8);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            // Every id without its own case, such as 1, 3, 6 to 8 or 14 to 18, lands here and
            // expects a ViewCvComposeFragment capture.
            default: {
                ViewCvComposeFragment viewCvComposeFragment = (ViewCvComposeFragment) captured;
                ComposerImpl composer = (ComposerImpl) obj;
                int intValue = (Integer) obj2;
                boolean shouldCompose = (intValue & 3) != 2;
                int i = intValue & 1;
                if (composer.shouldExecute(shouldCompose, i)) {
                    ViewCvViewModel viewModel = (ViewCvViewModel) viewCvComposeFragment.viewModel.getValue();
                    boolean changedFragment = composer.changedInstance(viewCvComposeFragment);
                    // The single download callback is cached and rebuilt only when the fragment
                    // instance changes or its slot is empty.
                    Object onClickDownload = composer.rememberedValue();
                    if (changedFragment || onClickDownload == composerCompanion.getEmpty()) {
                        ViewActionFunction reference = new ViewActionFunction(0, viewCvComposeFragment,
                                ViewCvComposeFragment.class, "onClickDownload", "onClickDownload()V", 0, 29);
                        composer.updateRememberedValue(reference);
                        onClickDownload = reference;
                    }
                    SerializationUtil.ViewCvScreen(viewModel, (Function0) (KFunction) onClickDownload, composer, 8);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
        }
    }
}

/*
 * Runs an action, picked by an integer kind, when invoked. In this build the only branch starts a
 * store purchase from the paywall screen. That branch reads the screen's view model, does nothing
 * while a purchase is loading or once a choice is recorded, and grants access directly when the
 * account's paywall state is already true. Otherwise it maps the selected button and the paywall
 * mode to a store package, sets the view state to loading, and launches the purchase with
 * callbacks that either record the purchase or clear loading again.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.flow.MutableStateFlow;

import com.revenuecat.purchases.Package;
import com.revenuecat.purchases.PurchaseParams;

import mivirio.cvbuilder.R;
import mivirio.cvbuilder.ui.plus.SuperPurchaseActivity;

/**
 * Behaviour depends on kind, and target is cast to a different type for each kind. A mismatched
 * pair throws ClassCastException only when invoke runs. Only kind 1 (the paywall's purchase) is in
 * the build; the other kinds wait in src/unbuilt (TaskInvokerUncalledParts).
 */
public final class TaskInvoker implements Function0<Object> {
    /**
     * Any value other than 1 makes invoke throw IllegalStateException.
     */
    public final int kind;
    /**
     * For kind 1 this must be a SuperPurchaseActivity, or the cast in invoke fails.
     */
    public final Object target;

    public TaskInvoker(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 1:
                SuperPurchaseActivity activity = (SuperPurchaseActivity) target;
                SuperPurchaseViewModel resumeScanPlusViewModel = activity.viewModel;
                // The view model is assigned after the activity is created, so invoking before
                // that reports an uninitialized viewModel.
                if (resumeScanPlusViewModel == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                    // This statement is never reached, because the helper above always throws.
                    throw null;
                }
                MutableStateFlow accessState = resumeScanPlusViewModel.pendingChoiceFlow;
                CvAssistantGate usageLimits = resumeScanPlusViewModel.paymentConfig;
                PaywallType mode = resumeScanPlusViewModel.activityType;
                MutableStateFlow mutableStateFlow = resumeScanPlusViewModel.mutableViewState;
                // Because of this guard, a second tap while loading, or after a choice is stored,
                // does nothing.
                if (!((SuperPurchaseViewState) mutableStateFlow.getValue()).isLoading && accessState.getValue() == null) {
                    // If the paywall state is already true, access is granted without a purchase.
                    // compareAndSet(null, …) writes only if no choice was stored in the meantime.
                    if ((Boolean) usageLimits.accountManager().getPaywallState().getValue()) {
                        accessState.compareAndSet(null, PurchaseChoice.ACCESS_GRANTED);
                    } else if (((SuperPurchaseViewState) mutableStateFlow.getValue()).hasSelectedPrice) {
                        PaywallInfo paywallState = resumeScanPlusViewModel.paywall;
                        if (paywallState != null) {
                            PlanType planType;
                            // Ordinal 0 maps to a monthly plan and 1 to a lifetime plan. Discount
                            // mode swaps in the discount variant. Any other ordinal throws.
                            switch (((SuperPurchaseViewState) mutableStateFlow.getValue()).selectedButtonType.ordinal()) {
                                case 0:
                                    planType = mode == PaywallType.Discount ? PlanType.DISCOUNT_MONTHLY : PlanType.MONTHLY;
                                    break;
                                case 1:
                                    planType = mode == PaywallType.Discount ? PlanType.DISCOUNT_LIFETIME : PlanType.LIFETIME;
                                    break;
                                default:
                                    throw new NoWhenBranchMatchedException();
                            }
                            Package storePackage;
                            // Plan ordinals 0 to 3 select the monthly, annual, discount monthly
                            // and discount annual packages in that order. For example, ordinal 2
                            // picks discountMonthlyPackage.
                            switch (planType.ordinal()) {
                                case 0:
                                    storePackage = paywallState.monthlyPackage;
                                    break;
                                case 1:
                                    storePackage = paywallState.annualPackage;
                                    break;
                                case 2:
                                    storePackage = paywallState.discountMonthlyPackage;
                                    break;
                                case 3:
                                    storePackage = paywallState.discountAnnualPackage;
                                    break;
                                default:
                                    throw new NoWhenBranchMatchedException();
                            }
                            // If the chosen package is absent, the state stays as it is and no
                            // purchase starts.
                            if (storePackage != null) {
                                // Mark the state as loading, retrying on concurrent updates.
                                Object value;
                                // Setting loading before the purchase makes the guard above reject
                                // further taps until onFailure clears it.
                                while (!mutableStateFlow.compareAndSet(value = mutableStateFlow.getValue(), SuperPurchaseViewState.copy((SuperPurchaseViewState) value, true, null, null, null, null, null, 0, false, false, false, false, false, null, 262139))) {
                                }
                                // Success stores PURCHASED only if no choice exists yet. It does
                                // not clear loading.
                                Function0 onSuccess = () -> accessState.compareAndSet(null, PurchaseChoice.PURCHASED);
                                // Failure clears loading with the same read-and-retry loop, which
                                // lets the guard accept a new attempt. Any recorded choice is left
                                // as it is.
                                Function0 onFailure = () -> {
                                    Object current;
                                    while (!mutableStateFlow.compareAndSet(current = mutableStateFlow.getValue(), SuperPurchaseViewState.copy((SuperPurchaseViewState) current, false, null, null, null, null, null, 0, false, false, false, false, false, null, 262139))) {
                                    }
                                    return Unit.INSTANCE;
                                };
                                // These getClass() calls only force null checks on the mode and
                                // the manager.
                                mode.getClass();
                                RevenueCatManager revenueCatManager = usageLimits.accountManager();
                                revenueCatManager.getClass();
                                // When this check is false, no purchase is made: onFailure clears
                                // loading and an unknown-error toast is shown.
                                if (!revenueCatManager.isAnalyticsEnabled()) {
                                    onFailure.invoke();
                                    Toasts.showError(R.string.error_purchase_unknown);
                                } else {
                                    // The purchase parameters are built from the activity and the
                                    // chosen package.
                                    PurchaseParams.Builder onComplete = new PurchaseParams.Builder(activity, storePackage);
                                    // The purchase runs in a coroutine on the manager's scope, so
                                    // invoke returns Unit at once and the callbacks fire later.
                                    BuildersKt.launch(revenueCatManager.getScope(), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> {
                                        revenueCatManager.purchase(onComplete, onSuccess, onFailure);
                                        return Unit.INSTANCE;
                                    });
                                }
                            }
                        }
                    }
                }
                return Unit.INSTANCE;
            default:
                // Any kind other than 1 fails loudly instead of doing nothing.
                throw new IllegalStateException("TaskInvoker kind " + kind + " is not in the build");
        }
    }
}

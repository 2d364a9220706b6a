/*
 * Runs one of three follow-ups to a hosted CV operation on a shared HostedCvViewModel, chosen by
 * mode: 0 after a delete succeeds, 1 after it fails, and any other value after an update succeeds.
 * Each branch first clears the last flag of the view model's ControlUiState and then shows a
 * toast; the two success branches also log an analytics event.
 */
package unnamed;

import kotlin.Unit;
import kotlin.collections.MapsKt;
import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.flow.MutableStateFlow;

import mivirio.cvbuilder.R;

public final class HostedCvAction implements Function0 {
    public final HostedCvViewModel viewModel;
    /**
     * Selects the branch in invoke; only 0 and 1 are matched, so every other value takes the
     * update-success path.
     */
    public final int mode;

    public HostedCvAction(HostedCvViewModel hostedCvViewModel, int i) {
        this.mode = i;
        this.viewModel = hostedCvViewModel;
    }

    @Override
    public final Object invoke() {
        switch (this.mode) {
            case 0:
                // Each attempt copies the current ControlUiState with isPublished, isSaving and
                // isUpdating unchanged and the last argument false, so a concurrent change to
                // those three fields is kept rather than overwritten.
                MutableStateFlow state = this.viewModel.getControlState();
                Object value;
                // Retry until the state update is applied
                while (!state.compareAndSet(value = state.getValue(), ((ControlUiState) value).copy(((ControlUiState) value).isPublished(), ((ControlUiState) value).isSaving(), ((ControlUiState) value).isUpdating(), false))) {
                }
                Toasts.show(R.string.hosted_cv_delete_success);
                // After a delete the view switches to the SALES tab, then resetState runs, and
                // only then is the tab name cleared to the empty string.
                this.viewModel.getSelectedTab().setValue(HostedCvTab.SALES);
                this.viewModel.resetState();
                this.viewModel.get_tabName().setValue("");
                this.viewModel.getAnalyticsTracker().logEvent(R.string.analysis_event_hosted_cv_link_deleted, null);
                break;
            case 1:
                MutableStateFlow state2 = this.viewModel.getControlState();
                Object value2;
                while (!state2.compareAndSet(value2 = state2.getValue(), ((ControlUiState) value2).copy(((ControlUiState) value2).isPublished(), ((ControlUiState) value2).isSaving(), ((ControlUiState) value2).isUpdating(), false))) {
                }
                Toasts.show(R.string.hosted_cv_delete_failed);
                ErrorReporter2.recordExpected(ErrorReporter2.INSTANCE, RetryReason.USER_FLOW_EXPECTED, "HostedCvViewModel.deletePublicCv", "delete_failed", MapsKt.emptyMap(), 48);
                break;
            default:
                MutableStateFlow state3 = this.viewModel.getControlState();
                Object value3;
                while (!state3.compareAndSet(value3 = state3.getValue(), ((ControlUiState) value3).copy(((ControlUiState) value3).isPublished(), ((ControlUiState) value3).isSaving(), ((ControlUiState) value3).isUpdating(), false))) {
                }
                Toasts.show(R.string.hosted_cv_update_success);
                this.viewModel.getAnalyticsTracker().logEvent(R.string.analysis_event_hosted_cv_link_updated, null);
                break;
        }
        // Returns Unit in every branch.
        return Unit.INSTANCE;
    }
}

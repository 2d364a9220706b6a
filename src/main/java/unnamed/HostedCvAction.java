package unnamed;

import mivirio.cvbuilder.R;

/**
 * One callback class for three outcomes: mode 0 is delete success, 1 is delete failed, any other
 * value is update success.
 */
public final class HostedCvAction implements li4 {
    public final HostedCvViewModel viewModel;
    public final int mode;

    public HostedCvAction(HostedCvViewModel hostedCvViewModel, int i) {
        this.mode = i;
        this.viewModel = hostedCvViewModel;
    }

    @Override
    public final Object invoke() {
        switch (this.mode) {
            case 0:
                nha state = this.viewModel.uiState;
                // Every branch clears the same flags first. i only applies the update if the state
                // is still the value just read.
                Object value;
                // Retry until the state update is applied
                while (!state.i(value = state.getValue(), HostedCvUiState.copy$default((HostedCvUiState) value, false, false, false, false, 7))) {
                }
                Toasts.show(R.string.hosted_cv_delete_success);
                // Switches to the sales screen before resetting state and clearing the link text.
                this.viewModel.screen.setValue(HostedCvScreen.SALES);
                this.viewModel.resetState();
                this.viewModel.linkText.setValue("");
                this.viewModel.getAnalytics().logEvent(R.string.analysis_event_hosted_cv_link_deleted, null);
                break;
            case 1:
                nha state2 = this.viewModel.uiState;
                Object value2;
                while (!state2.i(value2 = state2.getValue(), HostedCvUiState.copy$default((HostedCvUiState) value2, false, false, false, false, 7))) {
                }
                Toasts.show(R.string.hosted_cv_delete_failed);
                // A failed delete is reported through the rate-limited error log and sends no
                // analytics event.
                ErrorReporter.logWithRateLimit(ErrorReporter.instance, AdEventTarget.USER_FLOW_EXPECTED, "HostedCvViewModel.deletePublicCv", "delete_failed", zm3.a, 48);
                break;
            default:
                nha state3 = this.viewModel.uiState;
                Object value3;
                while (!state3.i(value3 = state3.getValue(), HostedCvUiState.copy$default((HostedCvUiState) value3, false, false, false, false, 7))) {
                }
                Toasts.show(R.string.hosted_cv_update_success);
                this.viewModel.getAnalytics().logEvent(R.string.analysis_event_hosted_cv_link_updated, null);
                break;
        }
        // Returns wnb.a in every branch.
        return wnb.a;
    }
}

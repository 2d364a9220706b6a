/*
 * One listener class serves every button of the assistant activity, and each instance is fixed to
 * a kind when built. onClick reads the activity's view model and then ends the activity with a
 * result, restarts the rewrite or opens settings.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import mivirio.cvbuilder.ui.aiassistant.AiAssistantActivity;
import mivirio.cvbuilder.ui.cvsettings.CvSettingsComposeActivity;

/**
 * The AI assistant's buttons: 0 close, 1 proceed (hands the rewrite back to the editor), 2 retry,
 * 3 settings (the CV settings, where the CV language the rewrite uses is chosen), 4 reload.
 */
public final class AiAssistantClickListener implements View.OnClickListener {
    private final AiAssistantActivity activity;
    private final int kind;

    public AiAssistantClickListener(AiAssistantActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        AiRewriteViewModel model = activity.viewModel;
        switch (kind) {
            case 0:
                activity.setResult(Activity.RESULT_CANCELED);
                activity.finish();
                return;
            case 1: {
                // The state is read once, so the checks and the extras below see the same value.
                UiState state = model.getUiState().getValue();
                // Only a finished rewrite goes back; while loading or after an error nothing happens.
                if (state.isLoading() || state.getHasError()) {
                    return;
                }
                // The target resume and section are copied back from the starting intent so the
                // caller can tell which field the result belongs to; a missing section returns as
                // -1.
                Intent caller = activity.getIntent();
                Intent data = new Intent();
                data.putExtra(AiAssistantActivity.KEY_MENU_TYPE, activity.getMenuType());
                data.putExtra(AiAssistantActivity.KEY_ORIGINAL_TEXT, model.getInputText());
                data.putExtra("ai_rewrite_text", state.getSubTitle());
                data.putExtra("ai_rewrite_target_resume", caller.getStringExtra("ai_rewrite_target_resume"));
                data.putExtra("ai_rewrite_target_section", caller.getIntExtra("ai_rewrite_target_section", -1));
                // Tracking goes in only when the model holds a current request; otherwise the
                // result has no ai_rewrite_tracking extra.
                RewriteTracker request = model.currentRequest;
                if (request != null) {
                    Bundle tracking = request.toBundle();
                    data.putExtra("ai_rewrite_tracking", tracking);
                }
                activity.setResult(Activity.RESULT_OK, data);
                activity.finish();
                return;
            }
            // Retry and reload restart the request the same way, whatever state it was in.
            case 2:
            case 4:
                model.startLoading();
                return;
            case 3:
                activity.startActivity(new Intent(activity, CvSettingsComposeActivity.class));
                return;
            // A kind outside 0 to 4 fails at its first click, not when the listener is built.
            default:
                throw new IllegalArgumentException("Unknown kind " + kind);
        }
    }
}

/*
 * Binding for the AI assistant screen: the constructor looks up every view once, and the data
 * binding code shows the proceed and retry buttons from two of the view model's flows. A flow
 * change reaches onFieldChange, which records it in dirtyFlags; executeBindings then clears the
 * flags, re-registers the flows and sets the visibility of the two buttons.
 */
package mivirio.cvbuilder.databinding;

import android.app.Activity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.compose.ui.platform.ComposeView;
import androidx.databinding.ViewDataBinding;

import mivirio.cvbuilder.R;

import unnamed.AiRewriteViewModel;

/**
 * Views of activity_ai_assistant. The view model's flows decide which footer buttons show:
 * proceed once a rewrite is ready (showLoadingFlow), retry after an error (showProgressFlow).
 */
public final class ActivityAiAssistantBinding extends ViewDataBinding {
    public final View root;
    public final ComposeView composeView;
    public final View layoutFooter;
    public final ImageButton buttonClose;
    public final Button buttonProceed;
    public final Button buttonRetry;
    public final Button buttonSettings;
    public final Button buttonReload;
    public final Included adViewContainer;
    public final TextView adView;
    public final View adSpacer;
    public final View subscriberContent;
    public AiRewriteViewModel viewModel;
    /**
     * Bit 1 marks a showProgressFlow change and bit 2 a showLoadingFlow change; the field is
     * guarded by this object's lock.
     */
    public long dirtyFlags;

    /** The included ad container; its root is the container layout. */
    public static final class Included {
        public final View root;

        Included(View root) {
            this.root = root;
        }
    }

    private ActivityAiAssistantBinding(View root) {
        // The 2 is the number of local observable fields, which matches registrations 0 and 1 in
        // executeBindings.
        super(null, root, 2);
        this.root = root;
        // findViewById returns null for a missing id and nothing here checks it, so an absent view
        // leaves its field null.
        composeView = root.findViewById(R.id.compose_view);
        layoutFooter = root.findViewById(R.id.layout_footer);
        buttonClose = root.findViewById(R.id.button_close);
        buttonProceed = root.findViewById(R.id.button_proceed);
        buttonRetry = root.findViewById(R.id.button_retry);
        buttonSettings = root.findViewById(R.id.button_settings);
        buttonReload = root.findViewById(R.id.button_reload);
        adViewContainer = new Included(root.findViewById(R.id.ad_view_container));
        adView = root.findViewById(R.id.ad_view);
        adSpacer = root.findViewById(R.id.ad_spacer);
        subscriberContent = root.findViewById(R.id.subscriber_content);
    }

    /**
     * layoutId must contain a view with id ai_assistant_root, or the constructor receives null and
     * throws on its first lookup.
     */
    public static ActivityAiAssistantBinding setContentView(Activity activity, int layoutId) {
        activity.setContentView(layoutId);
        return new ActivityAiAssistantBinding(activity.findViewById(R.id.ai_assistant_root));
    }

    public void notifyPropertyChanged(int fieldId) {}

    @Override
    public void requestRebind() {
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only whole-object changes (fieldId 0) count, and returning true makes the library
        // schedule a rebind.
        if (fieldId != 0) return false;
        synchronized (this) {
            // Local field 0 is showProgressFlow and 1 is showLoadingFlow, as registered in
            // executeBindings, so a change to the retry flow sets bit 1.
            dirtyFlags |= localFieldId == 0 ? 1L : 2L;
            return true;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0L;
        }
    }

    @Override
    protected void executeBindings() {
        long flags;
        synchronized (this) {
            // The read and the clear happen under one lock, so a flag set by onFieldChange in
            // between is not lost.
            flags = dirtyFlags;
            dirtyFlags = 0L;
        }
        AiRewriteViewModel model = viewModel;
        // With viewModel null, the flags just cleared are dropped and nothing updates, so
        // viewModel must be set before bindings run.
        if ((flags & 7L) != 0L && model != null) {
            updateRegistration(0, model.showProgressFlow);
            updateRegistration(1, model.showLoadingFlow);
            // A null flow value counts as false, which hides the button.
            boolean failed = Boolean.TRUE.equals(model.showProgressFlow.getValue());
            boolean ready = Boolean.TRUE.equals(model.showLoadingFlow.getValue());
            buttonProceed.setVisibility(ready ? View.VISIBLE : View.GONE);
            buttonRetry.setVisibility(failed ? View.VISIBLE : View.GONE);
        }
    }
}

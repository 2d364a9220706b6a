/*
 * Inflates the CV assistant dialog's layout and keeps direct references to its title, message,
 * badge, scroll view and six buttons, so the dialog code reaches each view without further
 * lookups. The constructor is private, so inflate is the only way in, and every lookup runs once,
 * right after inflation.
 */
package mivirio.cvbuilder.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import mivirio.cvbuilder.R;
import mivirio.cvbuilder.views.ScrollViewWithMaxHeight;

/**
 * Binding for res/layout/dialog_cv_assistant.xml: the CV assistant dialog's title, message,
 * pro badge, the scroll view round the message, and its close, retry, rewrite, copy, show-me and
 * replace buttons.
 */
public final class DialogCvAssistantBinding {
    public final View root;
    public final TextView cvAssistantTitle;
    public final View cvAssistantProBadge;
    public final TextView cvAssistantMessage;
    public final ScrollViewWithMaxHeight scrollView;
    public final Button closeButton;
    public final Button retryButton;
    public final Button rewriteButton;
    public final Button cvAssistantCopyButton;
    public final Button cvAssistantShowMeButton;
    public final Button cvAssistantReplaceButton;

    /**
     * Each lookup runs against the freshly inflated root. No view is checked here, so an id absent
     * from the layout leaves its field null rather than failing when the binding is made.
     */
    private DialogCvAssistantBinding(View root) {
        this.root = root;
        cvAssistantTitle = root.findViewById(R.id.cv_assistant_title);
        cvAssistantProBadge = root.findViewById(R.id.cv_assistant_pro_badge);
        cvAssistantMessage = root.findViewById(R.id.cv_assistant_message);
        scrollView = root.findViewById(R.id.cv_assistant_scroll_view);
        closeButton = root.findViewById(R.id.cv_assistant_close_button);
        retryButton = root.findViewById(R.id.cv_assistant_retry_button);
        rewriteButton = root.findViewById(R.id.cv_assistant_rewrite_button);
        cvAssistantCopyButton = root.findViewById(R.id.cv_assistant_copy_button);
        cvAssistantShowMeButton = root.findViewById(R.id.cv_assistant_show_me_button);
        cvAssistantReplaceButton = root.findViewById(R.id.cv_assistant_replace_button);
    }

    public static DialogCvAssistantBinding inflate(LayoutInflater inflater) {
        // With no parent and attachToRoot false, the root comes back unattached and its own
        // layout_ attributes give it no layout params; whoever shows it, such as the dialog,
        // attaches it.
        return new DialogCvAssistantBinding(inflater.inflate(R.layout.dialog_cv_assistant, null, false));
    }
}

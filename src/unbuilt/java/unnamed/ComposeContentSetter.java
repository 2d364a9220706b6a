/*
 * Attaches Compose content to a ContentHost view group. Where it can, it reuses an existing
 * ComposeHostView and its WrappedComposition, so repeated calls update one composition instead of
 * building new ones. The first call in the process also starts global snapshot handling. The
 * returned WrappedComposition is the one stored in the host view's tag.
 */
package unnamed;

import androidx.compose.runtime.CompositionContext;

import android.view.View;
import android.view.ViewGroup;

import mivirio.cvbuilder.R;

public abstract class ComposeContentSetter {
    /**
     * Both -2 values are ViewGroup.LayoutParams.WRAP_CONTENT; these params are used whenever a new
     * host view is added.
     */
    public static final ViewGroup.LayoutParams DefaultLayoutParams = new ViewGroup.LayoutParams(-2, -2);

    public static final WrappedComposition setContent(ContentHost $this$setContent, CompositionContext parentContext, ContentBlock content) {
        // compareAndSet lets exactly one caller run the one-time setup, even when several threads
        // reach this line at once.
        if (ComposeInit.initialized.compareAndSet(false, true)) {
            Job job = StringResources.create$default(1, null, null, 6);
            ActivityHelper.launch$default(CoroutineResults.scopeOf(AppHolder.dispatchers.getMain()), null, null, new LaunchBlock(job, null, 7), 3);
            // The global write observer is given the same job that was launched on the main
            // dispatcher just above.
            SnapshotHolder.instance.registerGlobalWriteObserver(new GlobalWriteObserver(job, 8));
        }
        ComposeHostView existingComposeView;
        if ($this$setContent.getChildCount() > 0) {
            View childAt = $this$setContent.getChildAt(0);
            if (childAt instanceof ComposeHostView) {
                existingComposeView = (ComposeHostView) childAt;
            } else {
                existingComposeView = null;
            }
            if (existingComposeView != null) {
                existingComposeView.setComposeViewContext(parentContext);
            }
        } else {
            $this$setContent.removeAllViews();
            existingComposeView = null;
        }
        if (existingComposeView == null) {
            existingComposeView = new ComposeHostView($this$setContent.getContext(), parentContext);
            $this$setContent.addView(existingComposeView.getView(), DefaultLayoutParams);
        }
        existingComposeView.setComposeViewContext(parentContext);
        // When the host already carries a compose view context, the parent context is incremented
        // and the host view is flagged as incremented during init.
        if ($this$setContent.getComposeViewContext$ui() != null) {
            parentContext.incrementDuringInit();
            existingComposeView.setComposeViewContextIncrementedDuringInit$ui(true);
        }
        // The composition is cached in a view tag, so a second call for the same host view finds
        // it and only swaps the content.
        Object tag = existingComposeView.getTag(R.id.wrapped_composition_tag);
        WrappedComposition existing = tag instanceof WrappedComposition ? (WrappedComposition) tag : null;
        if (existing == null) {
            existing = new WrappedComposition(existingComposeView, new Composition(parentContext.frameScheduler(), new NodeAdapter(existingComposeView.getRoot())));
            existingComposeView.setTag(R.id.wrapped_composition_tag, existing);
        }
        existing.setContent(content);
        // A fresh FrameEndScheduler is installed on every call, built from the current parent
        // context's frame scheduler.
        existingComposeView.setFrameEndScheduler$ui(new FrameEndScheduler(parentContext.frameScheduler()));
        return existing;
    }
}

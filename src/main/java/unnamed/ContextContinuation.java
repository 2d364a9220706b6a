/*
 * Continuation that resumes SegChooseTemplateViewModel.drawPreview and passes itself back as the
 * continuation argument.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

import android.content.Context;

public final class ContextContinuation extends ContinuationImpl {
    public Context context;
    public ContinuationHelper helper;
    public Object result;
    public int label;
    public final SegChooseTemplateViewModel owner;

    public ContextContinuation(SegChooseTemplateViewModel segChooseTemplateViewModel, Continuation interceptedContinuation) {
        super(interceptedContinuation);
        this.owner = segChooseTemplateViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Keeps the resumed value and sets label's sign bit without touching its lower bits. It
        // then re-enters drawPreview with null arguments.
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.drawPreview(null, null, this);
    }
}

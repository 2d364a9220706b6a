/*
 * Keeps the suspended state of a saveSections call on a reorder-sections model. invokeSuspend
 * stores the result and calls saveSections again with this object, so the call can continue from
 * label.
 */
package unnamed;

public final class ResumeSuspendContinuation extends t72 {
    public ym2 L$0;
    public Object result;
    public int label;
    public final ReorderSectionsViewModel viewModel;

    public ResumeSuspendContinuation(ReorderSectionsViewModel reorderSectionsViewModel, t72 completion) {
        super(completion);
        this.viewModel = reorderSectionsViewModel;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // OR with Integer.MIN_VALUE sets only the top bit, which leaves the lower bits of label
        // intact.
        this.label |= Integer.MIN_VALUE;
        int stable = ReorderSectionsViewModel.$stable;
        return this.viewModel.saveSections(null, this);
    }
}

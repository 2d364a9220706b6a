/*
 * Wraps a template change as a no-argument callback: invoke builds a ChangeTemplateCoroutine for
 * the stored view model and context and passes it to ActivityHelper.launch, returning Unit right
 * after launching without waiting for the change.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import android.content.Context;

/**
 * Kind 0 passes -1 to the template change, any other kind passes 1; both launch in the view
 * model's scope.
 */
public final class ScopeLauncher implements Function0 {
    public final int kind;
    public final SegChooseTemplateViewModel viewModel;
    public final Context context;

    /**
     * Only kind 0 is distinguished; every other value, such as 7, takes the default branch and
     * acts like 1.
     */
    public ScopeLauncher(SegChooseTemplateViewModel viewModel, Context context, int kind) {
        this.kind = kind;
        this.viewModel = viewModel;
        this.context = context;
    }

    @Override
    public final Object invoke() {
        int kind = this.kind;
        Unit unit = Unit.INSTANCE;
        Context context = this.context;
        SegChooseTemplateViewModel viewModel = this.viewModel;
        switch (kind) {
            case 0:
                // These getClass calls throw NullPointerException when viewModel or context is
                // null, before any coroutine is launched.
                viewModel.getClass();
                context.getClass();
                ActivityHelper.launch(SharedHelpers.getViewModelScope(viewModel), null, null, new ChangeTemplateCoroutine(viewModel, -1, context, null), 3);
                return unit;
            default:
                viewModel.getClass();
                context.getClass();
                ActivityHelper.launch(SharedHelpers.getViewModelScope(viewModel), null, null, new ChangeTemplateCoroutine(viewModel, 1, context, null), 3);
                return unit;
        }
    }
}

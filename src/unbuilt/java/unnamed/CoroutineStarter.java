/*
 * Invoking this Function0 launches a ScheduleCoroutine for the stored block in the stored scope
 * through ActivityHelper.launch, with the coroutine's mode picked from kind.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

public final class CoroutineStarter implements Function0 {

    /**
     * Fixed at construction, so repeated invoke calls always use the same mode, and each call
     * starts a new coroutine.
     */
    public final int kind;
    public final LaunchScope scope;
    public final ScheduleBlock block;

    /**
     * The kind argument comes last here, after scope and block.
     */
    public CoroutineStarter(LaunchScope scope, ScheduleBlock block, int kind) {
        this.kind = kind;
        this.scope = scope;
        this.block = block;
    }

    @Override
    public final Object invoke() {
        // The ScheduleCoroutine mode is 0 or 1 for those kinds and 2 for any other value. Every
        // branch launches with 3 and returns VoidResult.INSTANCE.
        switch (this.kind) {
            case 0:
                // The null passed into ScheduleCoroutine is the same in every branch.
                ActivityHelper.launch(this.scope, null, null, new ScheduleCoroutine(this.block, null, 0), 3);
                return VoidResult.INSTANCE;
            case 1:
                ActivityHelper.launch(this.scope, null, null, new ScheduleCoroutine(this.block, null, 1), 3);
                return VoidResult.INSTANCE;
            default:
                ActivityHelper.launch(this.scope, null, null, new ScheduleCoroutine(this.block, null, 2), 3);
                return VoidResult.INSTANCE;
        }
    }
}

/*
 * Runs a refresh through coroutines on top of a SettingsRepositoryState. The constructor builds
 * two k22 jobs from that state. refreshWithDefaults turns a bit mask into the force flag and hands
 * off to executeAction. executeAction runs a RefreshTask on the immediate main dispatcher and
 * passes the suspension marker back unchanged when the work suspends.
 */
package unnamed;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;

/**
 * Moved out of SettingsRepositoryState: nothing reads the ad and resume jobs or calls the refresh,
 * and their blocks (k22, RepositoryJobBlock, RefreshTask, RefreshCallback) exist nowhere.
 */
public final class SettingsRepositoryStateRest {
    public final k22 adJob;
    public final k22 resumeJob;

    /**
     * Both jobs wrap a RepositoryJobBlock over the same state and are built with the same argument
     * 3. They differ only in the block's last argument: 1 for adJob and 0 for resumeJob.
     */
    public SettingsRepositoryStateRest(SettingsRepositoryState state) {
        SettingsRepositoryState self = state;
        RepositoryJobBlock adBlock = new RepositoryJobBlock(self, null, 1);
        this.adJob = new k22(adBlock, 3);
        RepositoryJobBlock resumeBlock = new RepositoryJobBlock(self, null, 0);
        this.resumeJob = new k22(resumeBlock, 3);
    }

    public static Object refreshWithDefaults(SettingsRepositoryStateRest state, Continuation continuation, int defaults) {
        // Bit 0 of defaults clears force. A defaults of 0 gives force true and a defaults of 1
        // gives false. The callback is always a new RefreshCallback(0).
        return state.executeAction((defaults & 1) == 0, new RefreshCallback(0), continuation);
    }

    public final Object executeAction(boolean force, Function0 callback, Continuation continuation) {
        CoroutineDispatcher dispatcher = Dispatchers.getIO();
        Object result = BuildersKt.withContext(Dispatchers.getMain().getImmediate(), new RefreshTask(null, callback, force, null), continuation);
        // COROUTINE_SUSPENDED must go back to the caller as is, so the coroutine can resume later.
        // Any other result is replaced by Unit.
        if (result == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
            return result;
        }
        return Unit.INSTANCE;
    }

}

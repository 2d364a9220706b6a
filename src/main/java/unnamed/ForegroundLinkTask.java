/*
 * Runs once as a coroutine body with no suspension point. It looks up the linked section's title,
 * stores it as both the selected page and the restore page, and then hands navigation to the UI
 * thread. create and invoke follow the suspend-lambda protocol, so each run gets a fresh copy that
 * keeps target and index.
 */
package unnamed;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

import mivirio.cvbuilder.AppServices;
import mivirio.cvbuilder.MainActivity;
import mivirio.cvbuilder.ui.deeplink.DeepLinkActivity;

/**
 * The deep link's task while the app is already in the foreground: the same page choice as the
 * cold-start task (IndexedSuspendLambda 8), saved through the app's menu controller, but the link
 * goes straight to the running app's main screen instead of through the launcher.
 */
public final class ForegroundLinkTask extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public final DeepLinkActivity target;
    public final int index;

    public ForegroundLinkTask(DeepLinkActivity target, Continuation continuation, int index) {
        super(2, continuation);
        this.target = target;
        this.index = index;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new ForegroundLinkTask(target, completion, index);
    }

    @Override
    public final Object invoke(CoroutineScope scope, Continuation<? super Unit> completion) {
        return ((ForegroundLinkTask) create(scope, completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Rethrows if the coroutine was started with a failure result, before any work is done.
        ResultKt.throwOnFailure(result);
        final DeepLinkActivity dl = target;
        final Integer number = (Integer) DeepLinkActivity.sectionTitles.get(dl.section);
        String obj = null;
        // A section missing from sectionTitles leaves the title null, so nothing is saved and the
        // UI step receives null.
        if (number != null) {
            obj = dl.getString(number.intValue());
        }
        if (obj != null) {
            CvMenuController controller = AppServices.fetchRequest;
            controller.savePageSelected(obj);
            controller.saveRestorePage(obj);
        }
        // runOnUiThread queues the step on the activity's main thread, because this body runs on
        // the coroutine's dispatcher.
        dl.runOnUiThread(new DispatchRunnable4(11, dl, MainActivity.class, obj));
        return Unit.INSTANCE;
    }
}

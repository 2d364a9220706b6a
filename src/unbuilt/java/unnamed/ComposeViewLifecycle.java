/*
 * Builds a paused ViewRecomposer for a View and ties it to the view's lifecycle owner;
 * compositionFor runs that construction directly, and getLifecycleAware exposes the
 * LifecycleAwareFactory held in a static field. The recomposer's coroutine context joins the
 * current thread's UiDispatcher, a frame clock and a duration scale. The same clock, scope,
 * recomposer and scale holder are then handed to a LifecyclePauseObserver.
 */
package unnamed;

import android.view.View;

public final class ComposeViewLifecycle {
    static final ComposeViewLifecycle $$INSTANCE = new ComposeViewLifecycle();
    private static final RecomposerFactory LifecycleAware = new LifecycleAwareFactory();

    private ComposeViewLifecycle() {
    }

    private static final ViewRecomposer LifecycleAware$lambda$0(View view) {
        FactoryReference factoryReference = RecomposerPolicy.factory;
        CoroutineContext mainContext = UiDispatchers.main;
        CoroutineContext context = UiDispatcher.Companion.getCurrentThread().plus(mainContext);
        ChoreographerFrameAwaiter existingClock = (ChoreographerFrameAwaiter) context.get(ContextKeys.FRAME_CLOCK);
        ChoreographerFrameAwaiter pausableClock;
        // An existing frame clock is wrapped in a ChoreographerFrameAwaiter whose latch starts
        // closed; when there is none, mainContext is added in its place below.
        if (existingClock != null) {
            pausableClock = new ChoreographerFrameAwaiter(existingClock);
            Latch latch = (Latch) pausableClock.latch;
            synchronized (latch.lock) {
                latch.open = false;
            }
        } else {
            pausableClock = null;
        }
        ValueHolder scaleHolder = new ValueHolder();
        DurationScale durationScale = (DurationScale) context.get(ContextKeys.DURATION_SCALE);
        // scaleHolder is filled only when the scale is created here from the application context,
        // and stays empty when the context already supplies one.
        if (durationScale == null) {
            durationScale = new SystemDurationScale(view.getContext().getApplicationContext());
            scaleHolder.value = durationScale;
        }
        CoroutineContext recomposerContext = context.plus(pausableClock != null ? pausableClock : mainContext)
                .plus(durationScale);
        ViewRecomposer recomposer = new ViewRecomposer(recomposerContext);
        // The recomposer is marked paused under its state lock before any lifecycle observer is
        // registered.
        synchronized (recomposer.stateLock) {
            recomposer.paused = true;
        }
        CoroutineScopeHolder scope = CoroutineResults.scopeOf(recomposerContext);
        Listener2 owner = ParcelWriter.findLifecycleOwner(view);
        LifecycleHandle lifecycle;
        if (owner != null) {
            lifecycle = owner.getLifecycle();
        } else {
            lifecycle = null;
        }
        if (lifecycle != null) {
            view.addOnAttachStateChangeListener(new DetachCloser(view, recomposer));
            lifecycle.addObserver(new LifecyclePauseObserver(scope, pausableClock, recomposer, scaleHolder));
            return recomposer;
        }
        // With no lifecycle owner found, the failure is reported through ActivityResultLaunch.fail
        // with the view in the message, and no listener or observer is added.
        ActivityResultLaunch.fail("ViewTreeLifecycleOwner not found from " + view);
        Assertions.unreachable();
        return null;
    }

    public static ViewRecomposer compositionFor(View view) {
        return LifecycleAware$lambda$0(view);
    }

    public final RecomposerFactory getLifecycleAware() {
        return LifecycleAware;
    }
}

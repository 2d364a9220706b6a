/*
 * Coroutine body that puts an AnimationStateHolder into a fixed starting state: it installs the
 * given composition and progress, resets the iteration to 1 and stops playback. invoke builds a
 * fresh copy through create, bound to the supplied completion, then runs invokeSuspend with Unit.
 * The body never suspends, so it finishes in one step and returns Unit.
 */
package unnamed;

import kotlin.Unit;

public final class InitialStateContinuation extends SuspendLambdaBase implements Mapper {
    public final AnimationStateHolder state;
    public final AnimationComposition composition;
    public final float progress;
    public final boolean resetLastFrame;

    public InitialStateContinuation(AnimationStateHolder state, AnimationComposition composition, float progress, boolean resetLastFrame, Continuation2 completion) {
        // Arity 1 matches invoke taking a single completion argument.
        super(1, completion);
        this.state = state;
        this.composition = composition;
        this.progress = progress;
        this.resetLastFrame = resetLastFrame;
    }

    @Override
    public final Continuation2 create(Continuation2 completion) {
        return new InitialStateContinuation(this.state, this.composition, this.progress, this.resetLastFrame, completion);
    }

    @Override
    public final Object invoke(Object completion) {
        return ((InitialStateContinuation) this.create((Continuation2) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        Object safetyAssertion = CoroutineState.COROUTINE_SUSPENDED;
        CoroutineResults.throwOnFailure($result);
        AnimationStateHolder target = this.state;
        AnimationComposition newComposition = this.composition;
        target.composition.setValue(newComposition);
        target.updateProgress(this.progress);
        target.updateIteration(1);
        target.setPlaying(false);
        // Only when resetLastFrame is set is the last frame time overwritten with Long.MIN_VALUE;
        // otherwise the previous timestamp is kept.
        if (this.resetLastFrame) {
            target.lastFrameNanos.setValue(Long.MIN_VALUE);
        }

        return Unit.INSTANCE;
    }
}

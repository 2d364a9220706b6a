/*
 * Composes one keyed item inside an animated content transition. It picks an enter transform and
 * an exit spec for the item from how its key relates to the transition's target, current and
 * segment states, keeps per-item flags in a remembered child state, and passes all of it to
 * AnimatedItemLayout.render. Every value lives in the composer's remembered slots, which are read
 * in a fixed order, so the sequence of changed and rememberedValue calls must stay the same
 * between compositions.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.internal.ComposableLambdaKt;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;

public final class ComposeLambda4 extends ContinuationLambdaBase implements Function2 {
    public final Object contentKey;
    public final ValueSource2 transition;
    public final ScopeWrapper initialScope;
    public final Mapper transformSpec;
    public final ContentScope scope;
    public final ContentRegistry registry;
    public final ComposableContent content;

    public ComposeLambda4(Object contentKey, ValueSource2 transition, ScopeWrapper initialScope, Mapper transformSpec, ContentScope scope, ContentRegistry registry, ComposableContent content) {
        super(2);
        this.contentKey = contentKey;
        this.transition = transition;
        this.initialScope = initialScope;
        this.transformSpec = transformSpec;
        this.scope = scope;
        this.registry = registry;
        this.content = content;
    }

    // Shows one content entry with the enter and exit transform that fits whether it is the target.
    @Override
    public final Object invoke(final Object o0, final Object o1) {
        final Composer composerArg = (Composer) o0;
        int flags = ((Number) o1).intValue();
        // shouldRun is false only when the two low bits are 2, e.g. flags 6 gives 6 & 3 = 2; the
        // composer may then skip the body and keep the last output.
        boolean shouldRun = (flags & 3) != 2;
        int changedBit = flags & 1;
        final ComposerImpl composer = (ComposerImpl) composerArg;
        if (composer.shouldExecute(shouldRun, changedBit)) {
            ValueSource2 transition = this.transition;
            MutableValue targetState = transition.targetState;
            MutableValue currentState = transition.currentState;
            Object target = targetState.getValue();
            Object key = this.contentKey;
            // changedBoolean records whether the key equals the target; the transform is rebuilt
            // when that flips, or when the slot is still Empty on the first composition.
            boolean targetChanged = composer.changedBoolean(Intrinsics.areEqual(key, target));
            Object transform = composer.rememberedValue();
            Mapper transformSpec = this.transformSpec;
            ScopeWrapper initialScope = this.initialScope;
            Composer.Companion companion = Composer.Companion;
            ContentScope scope = this.scope;
            if (targetChanged || transform == companion.getEmpty()) {
                // Three cases: the target key with an initial scope uses that scope; a key that is
                // neither the segment's initial nor its target state is wrapped with the segment's
                // initial state; any other key uses the plain scope.
                if (Intrinsics.areEqual(key, targetState.getValue()) && initialScope != null) {
                    transform = (ContentTransform) transformSpec.invoke(initialScope);
                } else if (!Intrinsics.areEqual(key, transition.getSegment().getInitialState()) && !Intrinsics.areEqual(key, transition.getSegment().getTargetState())) {
                    transform = (ContentTransform) transformSpec.invoke(new ScopeWrapper(scope, transition.getSegment().getInitialState(), key));
                } else {
                    transform = (ContentTransform) transformSpec.invoke(scope);
                }
                composer.updateRememberedValue(transform);
            }
            ContentTransform contentTransform = (ContentTransform) transform;
            boolean isSegmentTarget = Intrinsics.areEqual(transition.getSegment().getTargetState(), key);
            boolean isTarget = Intrinsics.areEqual(key, targetState.getValue());
            // The non-short-circuit | makes both changedBoolean calls run every time, since each
            // uses a slot and skipping one would shift every later slot.
            boolean exitInputsChanged = composer.changedBoolean(isSegmentTarget) | composer.changedBoolean(isTarget);
            Object exit = composer.rememberedValue();
            if (exitInputsChanged || exit == companion.getEmpty()) {
                // No exit is used when the key is the segment target, or is the target with an
                // initial scope; otherwise the exit comes from a transform whose wrapper puts the
                // key before the initial state, the reverse of the enter case, or from the plain
                // scope.
                exit = !Intrinsics.areEqual(transition.getSegment().getTargetState(), key) && (!Intrinsics.areEqual(key, targetState.getValue()) || initialScope == null)
                        ? !Intrinsics.areEqual(key, transition.getSegment().getInitialState()) && !Intrinsics.areEqual(key, transition.getSegment().getTargetState()) ? ((ContentTransform) transformSpec.invoke(new ScopeWrapper(scope, key, transition.getSegment().getInitialState()))).exit
                        : ((ContentTransform) transformSpec.invoke(scope)).exit : ExitSpec.Companion.getNone();
                composer.updateRememberedValue(exit);
            }
            ExitSpec exitSpec = (ExitSpec) exit;
            Object childValue = composer.rememberedValue();
            // ChildState is made once, seeded with whether the key is current; its flags are then
            // set again on every composition below.
            if (childValue == companion.getEmpty()) {
                childValue = new ChildState(Intrinsics.areEqual(key, currentState.getValue()));
                composer.updateRememberedValue(childValue);
            }
            ChildState child = (ChildState) childValue;
            EnterSpec enter = contentTransform.enter;
            Modifier modifier = new ZIndexModifier(key, contentTransform.zIndexState.floatValue());
            boolean isCurrent = Intrinsics.areEqual(key, currentState.getValue());
            child.isCurrent.setValue(isCurrent);
            // An item is entering only while it is the target but not yet the current or the
            // settled state.
            boolean isEntering = Intrinsics.areEqual(key, targetState.getValue()) && !Intrinsics.areEqual(key, currentState.getValue()) && !Intrinsics.areEqual(key, transition.getSettledState());
            child.isEntering.setValue(isEntering);
            Modifier combined = modifier.then(child);
            // The visibility lambda is rebuilt only when the key instance changes, and the exit
            // lambda below only when the exit spec changes.
            boolean keyChanged = composer.changedInstance(key);
            Object visibleValue = composer.rememberedValue();
            if (keyChanged || visibleValue == companion.getEmpty()) {
                visibleValue = new KeyedLambda(key, 2);
                composer.updateRememberedValue(visibleValue);
            }
            Mapper visible = (Mapper) visibleValue;
            boolean exitChanged = composer.changed(exitSpec);
            Object exitValue = composer.rememberedValue();
            if (exitChanged || exitValue == companion.getEmpty()) {
                exitValue = new ExitLambda(exitSpec, 0);
                composer.updateRememberedValue(exitValue);
            }
            // The item content is wrapped in a remembered composable lambda that receives the key,
            // registry, scope and content.
            AnimatedItemLayout.render(transition, visible, combined, enter, exitSpec, (Function2) exitValue, ComposableLambdaKt.rememberComposableLambda(1831990167, true, new ItemContentLambda(key, registry, scope, this.content), composer), composer, 100663296);
        } else {
            // Skipping keeps the group's previous output.
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}

/*
 * Compose modifier node that runs two Animatables: one for a size value, created in the
 * constructor, and one for a PackedColor value, created on the first attach. The constructor also
 * delegates to a callback node. onAttach launches one coroutine job and keeps it in motion, and
 * startAnimations launches two more. animateTo clears the animating flag and collects the spec's
 * interaction flow into a new list. The three jobs are EffectAnimationJob instances told apart by
 * the numbers 0, 1 and 2.
 */
package unnamed;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import java.util.ArrayList;

public final class SizeAnimationNode extends CompositeNode implements DrawingNode {
    public Job motion;
    public float toSize;
    public StateValueResolver easing;
    public ShapeSpec scope;
    public final Animatable widthAnimation;
    public Animatable sizeAnimation;
    public boolean startFromZero;
    public boolean clipped;
    public EventBuffer spec;
    public float fromSize;
    public boolean animating;
    public final CallbackNode sizeNode;

    public SizeAnimationNode(boolean targetWidth, boolean useParentWidth, EventBuffer parentSpec, StateValueResolver targetHeight, ShapeSpec useParentHeight, float fromSize2, float toSize2) {
        this.startFromZero = targetWidth;
        this.clipped = useParentWidth;
        this.spec = parentSpec;
        this.fromSize = fromSize2;
        this.toSize = toSize2;
        this.easing = targetHeight;
        this.scope = useParentHeight;
        // animating is still false during construction, so this always picks toSize; fromSize
        // would be used only if animating and startFromZero were both true.
        float fF = !this.animating || !this.startFromZero ? this.toSize : this.fromSize;
        ColorDefaults size = new ColorDefaults(fF);
        AnimationConverter effectSpec = ModifierFactory.defaultAnimationSpec;
        int i = 12;

        // The width animation starts at that size and uses ModifierFactory's default animation
        // spec.
        this.widthAnimation = new Animatable(size, effectSpec, null, i);

        NodeLambda effectHandler = new NodeLambda(this, 9);
        NodeState layoutModifier = new NodeState();
        CallbackNode wrapperNode = new CallbackNode(layoutModifier, effectHandler);
        // Registers the callback node, built with this node and mode 9, as a delegate of this
        // node, and keeps a reference to it in sizeNode.
        delegate(wrapperNode);
        this.sizeNode = wrapperNode;
    }

    @Override
    public final boolean canTransition() {
        // Reports that this node cannot transition, whatever its state.
        return false;
    }

    @Override
    public final void onAttach() {
        // The job launched here is kept in motion; the jobs from startAnimations are not kept.
        this.motion = BuildersKt.launch(getCoroutineScope(), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new EffectAnimationJob(this, 2));
        // The second animatable is created only on the first attach; later attaches keep the
        // existing one and its current value.
        if (this.sizeAnimation == null) {
            StateValueResolver transitionValue = this.easing;
            // With no resolver supplied, one is built from the node's current density and layout
            // direction locals.
            if (transitionValue == null) {
                StateValueResolvers resolvers = StateValueResolvers.INSTANCE;
                DensityValue density = (DensityValue) Closeables.currentLocal(this, DensityLocal.LOCAL);
                LayoutDirectionValue layoutDirection = (LayoutDirectionValue) Closeables.currentLocal(this, LayoutDirectionLocal.LOCAL);
                transitionValue = StateValueResolvers.create(density, layoutDirection);
            }
            // The resolved long gives both the starting value and the color space. That color
            // space's converter, together with the default easing curve, forms the animation spec.
            long widthTarget = transitionValue.resolve(this.startFromZero, this.clipped, this.animating);
            PackedColor startFrom = new PackedColor(widthTarget);
            ColorSpaceRef sizing = PackedColor.colorSpaceOf(widthTarget);
            EasingCurve spring = EasingCurve.DEFAULT;
            SwitchLambda vectorConverter = new SwitchLambda(sizing, 7);
            AnimationConverter effectSpec = new AnimationConverter(spring, vectorConverter);
            this.sizeAnimation = new Animatable(startFrom, effectSpec, null, 12);
        }
    }

    public final void startAnimations() {
        // Two jobs, with modes 0 and 1, start together on the node's coroutine scope; their
        // handles are discarded, so nothing here can cancel them.
        BuildersKt.launch(getCoroutineScope(), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new EffectAnimationJob(this, 0));
        BuildersKt.launch(getCoroutineScope(), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new EffectAnimationJob(this, 1));
    }

    public final void animateTo(SuspendLambdaBase completionTracker) {
        // animating is reset before collecting, so later reads of the flag see false until
        // something sets it again.
        this.animating = false;
        ArrayList transitions = new ArrayList();
        // Collects the spec's interactions into the fresh transitions list through a
        // CollectorHandler, passing on the caller's continuation.
        FlowCollecting.collectAll(this.spec.interactions, new CollectorHandler(3, transitions, this), completionTracker);
        CoroutineState coroutineState = CoroutineState.COROUTINE_SUSPENDED;
    }
}

/*
 * Holds the arguments of one render call and replays that call with whatever Composer it is
 * invoked with. invoke casts its first argument to Composer and ignores the second. It passes
 * every stored value to target.render unchanged, except the two flag words, which first go through
 * ModifierFactory.normalizeFlags.
 */
package unnamed;

import kotlin.Unit;

import androidx.compose.runtime.Composer;

/**
 * Restartable composable lambda: stores the captured arguments and, when invoked,
 * calls the owner's render with them and the updated change flags.
 */
public final class ComposeLambdaWrapper2 implements TwoArgFunction {
    public final ComposeOwner target;
    public final RenderState state;
    public final float spacing;
    public final ViewModifier shape;
    public final boolean enabled;
    public final ComposeConfig config;
    public final TwoArgFunction content;
    public final ComposeLambda measurePolicy;
    public final float startPadding;
    public final float endPadding;
    public final int changedFlags;
    public final int defaultFlags;

    public ComposeLambdaWrapper2(
            ComposeOwner target,
            RenderState state,
            float spacing,
            ViewModifier shape,
            boolean enabled,
            ComposeConfig config,
            TwoArgFunction content,
            ComposeLambda measurePolicy,
            float startPadding,
            float endPadding,
            int changedFlags,
            int defaultFlags
    ) {
        this.target = target;
        this.state = state;
        this.spacing = spacing;
        this.shape = shape;
        this.enabled = enabled;
        this.config = config;
        this.content = content;
        this.measurePolicy = measurePolicy;
        this.startPadding = startPadding;
        this.endPadding = endPadding;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public final Object invoke(Object composerObj, Object changedObj) {
        Composer composer = (Composer) composerObj;
        // OR-ing 1 sets bit 0 of the changed word before normalizing, so changedFlags 6 is passed
        // on as normalizeFlags(7), and changedFlags 7 gives the same value; defaultFlags is
        // normalized with no bit added.
        int normalizedChanged = ModifierFactory.normalizeFlags(changedFlags | 1);
        int normalizedDefault = ModifierFactory.normalizeFlags(defaultFlags);

        target.render(
                state,
                spacing,
                shape,
                enabled,
                config,
                content,
                measurePolicy,
                startPadding,
                endPadding,
                composer,
                normalizedChanged,
                normalizedDefault
        );

        return Unit.INSTANCE;
    }
}

/*
 * A two-argument lambda whose behavior is chosen by kind, always working on the shared StateHolder
 * and always returning VoidResult. Kinds 0, 2, 3 and the default are composable bodies. They treat
 * the arguments as a Composer and an int of change flags, and either draw content or skip their
 * group. Kind 1 takes two Bounds and writes to the state where the anchor overlap centre sits as
 * fractions of the bounds. Kind 3 and the default both draw the same rotated chevron.
 */
package unnamed;

import androidx.compose.ui.Modifier;

import androidx.compose.ui.res.ColorResources_androidKt;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;

import mivirio.cvbuilder.R;

public final class ComposeLambda3 implements Lambda2
{
    public final int kind;
    /**
     * Shared with whoever built this lambda; kind 1 writes a PackedOffset into it, and the other
     * kinds read it.
     */
    public final StateHolder state;
    
    public ComposeLambda3(final StateHolder state, final int kind) {
        this.kind = kind;
        this.state = state;
    }
    
    @Override
    public final Object invoke(final Object o, final Object o1) {
        final int kind = this.kind;
        final Composer.Companion companion = Composer.Companion;
        final float angle = 90.0F;
        final boolean off = false;
        final VoidResult unit = VoidResult.INSTANCE;
        final StateHolder state = this.state;
        switch (kind) {
            case 0: {
                final Composer composer = (Composer) o;
                final int flags = (Integer) o1;
                // The low two bits of the flags decide the default: a value of exactly 2 means
                // nothing changed, so the composer may skip unless shouldRun decides otherwise
                // from the force bit.
                final boolean changed = (flags & 3) != 2;
                final int force = flags & 1;
                final ComposerImpl impl = (ComposerImpl) composer;
                if (impl.shouldRun(force, changed)) {
                    final int traceLevel = ComposeFlags.traceLevel;
                    final Modifier modifier = Modifier.Companion;
                    // Slot pattern: on first composition the slot is empty, so a SwitchFunction is
                    // created and stored; later recompositions reuse that same object instead of
                    // allocating a new one.
                    Object remembered = impl.nextSlot();
                    if (remembered == companion.getEmpty()) {
                        remembered = new SwitchFunction(9);
                        impl.storeSlot(remembered);
                    }
                    // state holds the Lambda2 content to render, so replacing the state value
                    // changes what this renders on the next recomposition.
                    ContentLayout.render(Semantics.withProperties(modifier, false, (Lambda1) remembered), (Lambda2) state.getValue(), impl, 0);
                }
                else {
                    // Without this call the composer would lose track of the group it skipped.
                    impl.skipGroup();
                }
                return unit;
            }
            case 1: {
                // Example: bounds 0..100 by 0..50 and anchor 20..60 by 10..30 give X (20+60)/2/100
                // = 0.4 and Y (10+30)/2/50 = 0.4.
                final Bounds anchor = (Bounds) o;
                final Bounds bounds = (Bounds) o1;
                final float defaultFraction = LayoutDefaults.fraction;
                final int boundsLeft = bounds.left;
                final int boundsBottom = bounds.bottom;
                final int boundsRight = bounds.right;
                final int boundsTop = bounds.top;
                final int anchorRight = anchor.right;
                final int anchorTop = anchor.top;
                final int anchorBottom = anchor.bottom;
                final int anchorLeft = anchor.left;
                // fractions of the bounds at which the centre of the overlap with the anchor lies
                float fractionY = 1.0F;
                float fractionX;
                // An anchor wholly left of the bounds, with boundsLeft >= anchorRight, gives 0;
                // one wholly right, with boundsRight <= anchorLeft, gives 1.
                if (boundsLeft < anchorRight) {
                    if (boundsRight <= anchorLeft) {
                        fractionX = 1.0F;
                    }
                    else if (bounds.getWidth() != 0) {
                        final int max = Math.max(anchorLeft, boundsLeft);
                        // The midpoint is found by integer division before the cast, so odd sums
                        // round toward zero, for example (21+60)/2 = 40, not 40.5.
                        fractionX = (float) ((Math.min(anchor.right, boundsRight) + max) / 2 - boundsLeft) / bounds.getWidth();
                    }
                    else {
                        // Zero-width bounds give 0 instead of dividing by zero.
                        fractionX = 0.0F;
                    }
                }
                else {
                    fractionX = 0.0F;
                }
                // Vertically, an anchor wholly above gives 0, one wholly below keeps the initial
                // 1, and zero height gives 0.
                if (boundsTop < anchorBottom) {
                    if (boundsBottom > anchorTop) {
                        if (bounds.getHeight() != 0) {
                            final int max = Math.max(anchorTop, boundsTop);
                            fractionY = (float) ((Math.min(anchorBottom, boundsBottom) + max) / 2 - boundsTop) / bounds.getHeight();
                        }
                        else {
                            fractionY = 0.0F;
                        }
                    }
                }
                else {
                    fractionY = 0.0F;
                }
                // Both fractions go into one long so the state gets a single PackedOffset value.
                final long packed = FloatPacking.pack(fractionX, fractionY);
                state.setValue(new PackedOffset(packed));
                return unit;
            }
            case 2: {
                final Composer composer = (Composer) o;
                final int flags = (Integer) o1;
                // Same flag test as the other composable kinds; the conditional with off is simply
                // the boolean comparison.
                final boolean changed = (flags & 3) != 2 ? true : off;
                final int force = flags & 1;
                final ComposerImpl impl = (ComposerImpl) composer;
                if (impl.shouldRun(force, changed)) {
                    final int traceLevel = ComposeFlags.traceLevel;
                    Object remembered = impl.nextSlot();
                    if (remembered == companion.getEmpty()) {
                        // The remembered StateLambda keeps the same state reference for as long as
                        // this slot is reused.
                        remembered = new StateLambda(state, 19);
                        impl.storeSlot(remembered);
                    }
                    // The two trailing ints are passed through unchanged as call flags for
                    // renderClickable.
                    Checks.renderClickable((Supplier0) remembered, null, false, null, null, null, SharedContent.content, impl, 805306374, 510);
                }
                else {
                    impl.skipGroup();
                }
                return unit;
            }
            case 3: {
                final Composer composer = (Composer) o;
                final int flags = (Integer) o1;
                final boolean changed = (flags & 3) != 2;
                final int force = flags & 1;
                final ComposerImpl impl = (ComposerImpl) composer;
                if (impl.shouldRun(force, changed)) {
                    final int traceLevel = ComposeFlags.traceLevel;
                    final IconPainter painter = PainterResources.load(R.drawable.ic_chevron_right, 0, impl);
                    final long color = ColorResources_androidKt.colorResource(R.color.textColor, impl, 0);
                    // The chevron turns to -90 degrees when the state Boolean is true and to 90
                    // otherwise; state must hold a Boolean here or the cast throws.
                    IconView.render(painter, null, ModifierTransforms.rotate(Modifier.Companion, ((Boolean) state.getValue()).booleanValue() ? -90.0F : angle), color, impl, 56,
                            0);
                }
                else {
                    impl.skipGroup();
                }
                return unit;
            }
            // Covers kind 4 and every other kind not listed, with the same drawing as kind 3.
            default: {
                final Composer composer = (Composer) o;
                final int flags = (Integer) o1;
                final boolean changed = (flags & 3) != 2;
                final int force = flags & 1;
                final ComposerImpl impl = (ComposerImpl) composer;
                if (impl.shouldRun(force, changed)) {
                    final int traceLevel = ComposeFlags.traceLevel;
                    final IconPainter painter = PainterResources.load(R.drawable.ic_chevron_right, 0, impl);
                    final long color = ColorResources_androidKt.colorResource(R.color.textColor, impl, 0);
                    IconView.render(painter, null, ModifierTransforms.rotate(Modifier.Companion, ((Boolean) state.getValue()).booleanValue() ? -90.0F : angle), color, impl, 56,
                            0);
                }
                else {
                    impl.skipGroup();
                }
                return unit;
            }
        }
    }
}

/*
 * Captures every argument of a layout composable call so the call can be replayed later as a
 * two-argument function taking the composer and an integer. invoke passes the stored values to
 * LayoutComposables.bind in the same order the constructor took them, with the composer inserted
 * before the flags.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class LayoutBinder implements Function2 {
    public final Mapper alignment;
    public final Function0 focus;
    public final Function0 hover;
    public final int changed;
    public final Mapper placement;
    public final Mapper drawing;
    public final Mapper semantics;
    public final Function0 press;
    public final Function0 pointer;
    public final int defaultFlags;
    public final LayoutOwner owner;
    public final Function0 measure;
    public final Function0 layout;
    public final Mapper modifier;

    public LayoutBinder(LayoutOwner owner, Function0 measure, Function0 layout, Mapper modifier, Mapper alignment, Mapper placement, Mapper drawing, Mapper semantics, Function0 focus, Function0 hover, Function0 press, Function0 pointer, int changed, int defaultFlags) {
        this.owner = owner;
        this.measure = measure;
        this.layout = layout;
        this.modifier = modifier;
        this.alignment = alignment;
        this.placement = placement;
        this.drawing = drawing;
        this.semantics = semantics;
        this.focus = focus;
        this.hover = hover;
        this.press = press;
        this.pointer = pointer;
        this.changed = changed;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public Object invoke(Object o, Object o2) {
        Composer it = (Composer) o;
        ((Integer) o2).getClass();
        // The stored changed flags get bit 0 set before being updated, while the default flags are
        // updated as stored; both pass through ComposeFlags.updateChangedFlags.
        LayoutComposables.bind(this.owner, this.measure, this.layout, this.modifier, this.alignment, this.placement, this.drawing, this.semantics, this.focus, this.hover, this.press, this.pointer, it, ComposeFlags.updateChangedFlags(this.changed | 1), ComposeFlags.updateChangedFlags(this.defaultFlags));

        return Unit.INSTANCE;
    }
}

/*
 * Function2 that replays one ContentRenderers.render call, using the arguments captured at
 * construction and taking only the Composer from its first argument. The fields just hold those
 * captured render parameters, so the same call can be made again later with a new Composer.
 */
package unnamed;

import kotlin.jvm.functions.Function2;

public final class ContentRenderer2 implements Function2 {
    public final int changedBits;
    public final BorderSpec border;
    public final int defaultBits;
    public final int flags;
    public final EventBuffer colors;
    public final ComposeConfig shape;
    public final Modifier style;
    public final Mapper content;
    public final float width;
    public final ComposeLambda handler;
    public final ComposableContent modifier;
    public final boolean enabled;

    public ContentRenderer2(float width, Mapper content, Modifier style, boolean enabled, ComposeConfig shape, EventBuffer colors, int i, BorderSpec border, ComposeLambda handler, ComposableContent modifier, int changedBits, int defaultBits) {
        this.width = width;
        this.content = content;
        this.style = style;
        this.enabled = enabled;
        this.shape = shape;
        this.colors = colors;
        this.flags = i;
        this.border = border;
        this.handler = handler;
        this.modifier = modifier;
        this.changedBits = changedBits;
        this.defaultBits = defaultBits;
    }

    @Override // unnamed.Function2
    public final Object invoke(Object _ew, Object _int) {
        Composer ew = (Composer) _ew;
        // The second argument is used only for this null check, which throws NullPointerException
        // when it is null.
        _int.getClass();
        // Bit 0 is forced on in the changed flags before updateChangedFlags adjusts them; the
        // default-parameter bits are adjusted without that extra bit.
        int changedBits1 = ModifierFactory.updateChangedFlags(this.changedBits | 1);
        int defaultBits1 = ModifierFactory.updateChangedFlags(this.defaultBits);
        ContentRenderers.render(this.width, this.content, this.style, this.enabled, this.shape, this.colors, this.flags, this.border, this.handler, this.modifier, ew, changedBits1, defaultBits1);
        // Returns the Unit singleton, because the render call has no result.
        return UnitResult.INSTANCE;
    }
}

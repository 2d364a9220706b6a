/*
 * Holds the arguments for one ContentComposables.render call so that call can be repeated later.
 * The call is made from invoke, which receives a Composer and reuses the stored arguments and
 * flags.
 */
package unnamed;

import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import androidx.compose.ui.Modifier;

import androidx.compose.runtime.Composer;

public final class ContentLambda implements Function2 {
    public final ContentParams params;

    public final Modifier theme;

    public final float alpha;

    public final y1a shape;

    public final long offset;

    public final long extra;

    public final su1 color;

    public final int flags;

    public ContentLambda(ContentParams contentParams, Modifier theme, float f, y1a shape, long offset, long offset2, su1 color, int mask) {
        this.params = contentParams;
        this.theme = theme;
        this.alpha = f;
        this.shape = shape;
        this.offset = offset;
        this.extra = offset2;
        this.color = color;
        this.flags = mask;
    }

    @Override
    public Object invoke(Object otherObj, Object maskObj) {
        Composer composer = (Composer) otherObj;
        // Bit 0 is ORed into the stored flags before updateChangedFlags, so it is set on every
        // repeat. For example, stored flags of 6 become 7 before that call.
        int changed = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
        ContentComposables.render(this.params, this.theme, this.alpha, this.shape, this.offset, this.extra, this.color, composer, changed);
        return Unit.INSTANCE;
    }
}

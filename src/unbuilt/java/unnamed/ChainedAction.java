/*
 * Two-argument callback that forwards its stored model, Modifier and long, plus the Composer it
 * receives, to hs.a and returns wnb.a.
 */
package unnamed;

import androidx.compose.ui.Modifier;

import androidx.compose.runtime.Composer;

public final class ChainedAction implements bj4 {
    public final tb7 model;
    public final Modifier style;
    public final long value;
    
    @Override
    public final Object invoke(final Object o, final Object o2) {
        final Composer composer = (Composer)o;
        ((Integer)o2).intValue();
        // The Integer argument is unboxed but its value is not passed on; the flags given to hs.a
        // are always pjb.p0(1).
        final int changed = pjb.p0(1);
        hs.a(this.model, this.style, this.value, composer, changed);
        return wnb.a;
    }
    
    public ChainedAction(final tb7 model, final Modifier style, final long value, final int n) {
        this.model = model;
        this.style = style;
        this.value = value;
    }
}

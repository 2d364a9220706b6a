/*
 * Provides a fixed default ly5 built once at class load, and a composable helper that restores a
 * uy5 through uy5.y's saver using a remembered initializer keyed by an index.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;

public abstract class SavedStateDefaults {
    public static final ly5 defaultValue;

    static {
        ew5 initialItem = new ew5(1);
        rh7 orientation = rh7.Vertical;
        l72 holder = nr.a(um3.a);
        n23 metrics = sr2.a();
        defaultValue = new ly5(null, 0, false, 0.0F, initialItem, 0.0F, false, holder, metrics, v22.b(0, 0, 0, 0, 15), 0, ym3.a, 0, 0, 0, orientation, 0, 0);
    }

    public static final uy5 rememberSavedState(int i, int defaults, Composer composer) {
        // The 1 bit of defaults marks i as omitted, so i falls back to 0.
        if ((defaults & 1) != 0) {
            i = 0;
        }
        int ignored = vw1.a;
        Object[] inputs = new Object[0];
        ek9 saver = uy5.y.getSaver();
        boolean changed = ((ComposerImpl) composer).changed(i) | ((ComposerImpl) composer).changed(0);
        ComposerImpl composerImpl = (ComposerImpl) composer;
        Object cached = composerImpl.rememberedValue();
        // A new dw5 initializer is created only when i has changed or nothing is remembered yet;
        // otherwise the remembered one is reused.
        if (changed || cached == Composer.Companion.getEmpty()) {
            cached = new dw5(i, 1);
            composerImpl.updateRememberedValue(cached);
        }
        return (uy5) sr2.d0(inputs, saver, (li4) cached, composerImpl, 0);
    }
}

/*
 * Two-argument callback whose stored kind picks the action: 0 sets text loaded from the resource
 * id argument on a bk2, 1 renders ActionContent, and any other kind renders SpacerUtils on a
 * Composer. The two-int constructor always picks kind 2, and every call returns wnb.a.
 */
package unnamed;

import androidx.compose.runtime.Composer;

import mivirio.cvbuilder.MyApplication;

public final class ActionHandler implements bj4 {
    public final int kind;
    public final int argument;

    /**
     * The byte argument is unused.
     */
    public ActionHandler(int i, int kind, byte b) {
        this.kind = kind;
        this.argument = i;
    }

    @Override // unnamed.bj4
    public final Object invoke(Object p0, Object p1) {
        int arg = this.argument;
        switch (this.kind) {
            case 0:
                // arg is a string resource id.
                ((bk2) p0).getClass();
                String text = MyApplication.Companion.getAppContext().getString(arg);
                text.getClass();
                BorderUtils.setText((bk2) p0, text);
                break;
            case 1:
                ((Integer) p1).getClass();
                ActionContent.render((Composer) p0, pjb.p0(arg | 1));
                break;
            default:
                ((Integer) p1).getClass();
                SpacerUtils.render(arg, pjb.p0(1), (Composer) p0);
                break;
        }
        return wnb.a;
    }

    public ActionHandler(int i, int i2) {
        this.kind = 2;
        this.argument = i;
    }
}

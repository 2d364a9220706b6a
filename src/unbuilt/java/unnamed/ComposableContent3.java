/*
 * Packs the arguments of one of three composable calls into a two-argument function that, when
 * invoked with a composer, runs that call again. Each constructor fixes kind (0, 1 or 2) and
 * stores its parameters in the shared fields first, second and flag. invoke switches on kind to
 * cast those fields back to the types that constructor took.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ComposableContent3 implements Function2 {
    public final int kind;
    public final Object first;
    public final boolean flag;
    public final Object second;
    public final int changed;

    public ComposableContent3(Modifier modifier, Supplier0 supplier0, boolean z, int i2) {
        this.kind = 0;
        this.first = modifier;
        this.second = supplier0;
        this.flag = z;
        this.changed = i2;
    }

    /**
     * The second argument is only null-checked and its value is not used. The stored changed flags
     * are used instead, with bit 1 set before updateChangedFlags, so the repeated call gets the
     * caller's flags plus that bit.
     */
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                int flags = ModifierFactory.updateChangedFlags(this.changed | 1);
                ByteStringUtils.ClickableRow((Modifier) this.first, (Supplier0) this.second, this.flag, composer, flags);
                return Unit.INSTANCE;
            case 1:
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).getClass();
                int flags2 = ModifierFactory.updateChangedFlags(this.changed | 1);
                CvComposeUtils.ExamplesAssistantPanel((ExamplesViewModel) this.first, this.flag, (Supplier0) this.second, composer2, flags2);
                return Unit.INSTANCE;
            default:
                Composer composer3 = (Composer) obj;
                ((Integer) obj2).getClass();
                int flags3 = ModifierFactory.updateChangedFlags(this.changed | 1);
                // Any kind other than 0 or 1 lands here. Only the third constructor sets kind 2,
                // and it stores the handle state in first and the sender in second.
                TypefaceCallback.SelectionHandleContent(this.flag, (SelectionHandleState) this.first, (ReportSender) this.second, composer3, flags3);
                return Unit.INSTANCE;
        }
    }

    public ComposableContent3(ExamplesViewModel examplesViewModel, boolean z, Supplier0 supplier0, int i2) {
        this.kind = 1;
        this.first = examplesViewModel;
        this.flag = z;
        this.second = supplier0;
        this.changed = i2;
    }

    public ComposableContent3(boolean z, SelectionHandleState selectionHandleState, ReportSender reportSender, int i) {
        this.kind = 2;
        this.flag = z;
        this.first = selectionHandleState;
        this.second = reportSender;
        this.changed = i;
    }
}

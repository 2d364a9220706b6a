/*
 * Captures every argument of one jma.a call so that the call can be replayed. When invoked with a
 * Composer and an Integer, it calls jma.a again with the stored values in the same order, the
 * given composer and recomputed changed masks, then returns Unit.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.internal.ComposableLambda;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import androidx.compose.ui.Modifier;

public final class RecomposeLambda implements Function2 {

    /**
     * This field and those below each hold one captured argument, which is passed back unchanged
     * and in declaration order.
     */
    public final z1b value;

    public final Function1 onValueChange;

    public final Modifier modifier;

    public final androidx.compose.ui.text.TextStyle textStyle;

    public final nxb visualTransformation;

    public final Function1 onTextLayout;

    public final sv6 interactionSource;

    public final z9a cursorBrush;

    public final boolean softWrap;

    public final int maxLines;

    public final int minLines;

    public final h45 imeOptions;

    public final dp5 keyboardActions;

    public final boolean enabled;

    public final boolean readOnly;

    public final ComposableLambda decorationBox;

    /**
     * Bit mask of changed arguments for the replayed call; invoke ORs in 1 before normalizing it.
     */
    public final int changed;

    /**
     * Second mask, normalized without the extra bit.
     */
    public final int changedDefaults;

    public RecomposeLambda(z1b value, Function1 onValueChange, Modifier modifier, androidx.compose.ui.text.TextStyle textStyle, nxb visualTransformation,
            Function1 onTextLayout, sv6 interactionSource, z9a cursorBrush, boolean softWrap, int maxLines, int minLines,
            h45 imeOptions, dp5 keyboardActions, boolean enabled, boolean readOnly, ComposableLambda decorationBox, int changed,
            int changedDefaults) {
        this.value = value;
        this.onValueChange = onValueChange;
        this.modifier = modifier;
        this.textStyle = textStyle;
        this.visualTransformation = visualTransformation;
        this.onTextLayout = onTextLayout;
        this.interactionSource = interactionSource;
        this.cursorBrush = cursorBrush;
        this.softWrap = softWrap;
        this.maxLines = maxLines;
        this.minLines = minLines;
        this.imeOptions = imeOptions;
        this.keyboardActions = keyboardActions;
        this.enabled = enabled;
        this.readOnly = readOnly;
        this.decorationBox = decorationBox;
        this.changed = changed;
        this.changedDefaults = changedDefaults;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The Integer argument is only null-checked and otherwise ignored.
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // updateChangedFlags from the Compose runtime rewrites the mask for the restarted call,
        // and the added low bit is set on every replay.
        int updatedChanged = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        int updatedChangedDefaults = RecomposeScopeImplKt.updateChangedFlags(this.changedDefaults);
        jma.a(this.value, this.onValueChange, this.modifier, this.textStyle, this.visualTransformation,
                this.onTextLayout, this.interactionSource, this.cursorBrush, this.softWrap, this.maxLines,
                this.minLines, this.imeOptions, this.keyboardActions, this.enabled, this.readOnly,
                this.decorationBox, composer, updatedChanged, updatedChangedDefaults);
        // Always returns Unit, whatever jma.a does.
        return Unit.INSTANCE;
    }
}

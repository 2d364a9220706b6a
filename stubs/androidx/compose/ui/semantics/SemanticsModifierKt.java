// Stand-in for androidx.compose.ui.semantics.SemanticsModifierKt: a semantics block, run once into the properties it sets (not applied to views).
package androidx.compose.ui.semantics;

import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class SemanticsModifierKt {

    private SemanticsModifierKt() {
    }

    public static final Modifier semantics(Modifier modifier, boolean mergeDescendants,
            Function1<? super SemanticsPropertyReceiver, Unit> properties) {
        properties.invoke(new SemanticsPropertyReceiver());
        return modifier;
    }
}
